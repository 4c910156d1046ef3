package com.selravo.pegsolitaire.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.gms.ads.InterstitialAd;
import com.selravo.pegsolitaire.activities.MainActivity;

/**
 * Shared interstitial and the counter, kept in game_prefs, that decides when it is shown.
 */
public class UtilAds {

  /**
   * The number of counts at which mustBeDisplayed turns true.
   */
  public static final int INTERSTITIAL_INTERVAL = 5;
  private static final String COUNTER_KEY = "interstitialCounter";

  public static InterstitialAd INTERSTITIAL_AD;

  private static SharedPreferences getPrefs(Context context) {
    return context.getSharedPreferences(MainActivity.SHARED_PREFS_NAME, Context.MODE_PRIVATE);
  }

  /**
   * A reset sets the counter back to 0; otherwise a stored counter is left as it is.
   */
  public static void init(Context context, boolean reset) {
    if (reset) {
      // commit writes synchronously, so a read right after this sees 0.
      getPrefs(context).edit().putInt(COUNTER_KEY, 0).commit();
    }
  }

  public static void incCounter(Context context) {
    SharedPreferences prefs = getPrefs(context);
    // A missing key counts as 0, so the first call stores 1.
    prefs.edit().putInt(COUNTER_KEY, prefs.getInt(COUNTER_KEY, 0) + 1).commit();
  }

  public static boolean mustBeDisplayed(Context context) {
    // This only reads the counter. It stays true until init is called with a reset.
    return getPrefs(context).getInt(COUNTER_KEY, 0) >= INTERSTITIAL_INTERVAL;
  }

  public static boolean isConnected(Context context) {
    ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo info = manager.getActiveNetworkInfo();
    // With no active network, info is null, which counts as offline.
    return info != null && info.isConnected();
  }
}
