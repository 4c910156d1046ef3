/*
 * Base activity that shares one interstitial ad across every subclass through the static
 * UtilAds.INTERSTITIAL_AD field. A subclass calls configureInterstitialAd once at creation, then
 * manageInterstitialAd on each resume. That call counts the visit with UtilAds and, when UtilAds
 * says an ad is due, shows a loaded ad and starts loading the next one. Every ad path does nothing
 * when getContext returns null.
 */
package com.selravo.pegsolitaire.activities;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.selravo.pegsolitaire.utils.PegSolitaireAnalytics;
import com.selravo.pegsolitaire.utils.UtilAds;

public abstract class AdActivity extends Activity {

  /**
   * Only the first instance offered is kept and later ones are dropped, so every activity uses the
   * ad that is already loading or loaded.
   */
  private void setInterstitialAd(InterstitialAd interstitialAd) {
    if (UtilAds.INTERSTITIAL_AD == null) {
      UtilAds.INTERSTITIAL_AD = interstitialAd;
    }
    if (!getInterstitialAd().isLoaded()) {
      loadInterstitialAd();
    }
  }

  private InterstitialAd getInterstitialAd() {
    return UtilAds.INTERSTITIAL_AD;
  }

  protected void loadInterstitialAd() {
    Context context = getContext();

    if (context != null) {
      AdRequest adRequest = new AdRequest.Builder().build();
      getInterstitialAd().loadAd(adRequest);
    }
  }

  protected void configureInterstitialAd() {
    Context context = getContext();

    if (context != null) {
      UtilAds.init(getContext(), false);
      InterstitialAd interstitialAd = new InterstitialAd(context);
      interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
      setInterstitialAd(interstitialAd);
    }
  }

  protected void resetAndLoadInterstitialAd() {
    resetInterstitialAd();
    loadInterstitialAd();
  }

  protected void resetInterstitialAd() {
    UtilAds.init(getContext(), true);
  }

  protected void manageInterstitialAd() {
    manageInterstitialAd(true);
  }

  protected void manageInterstitialAd(boolean display) {
    Context context = getContext();

    if (context != null) {
      // The counter advances on every call, even when display is false or no ad exists yet.
      UtilAds.incCounter(context);
      InterstitialAd interstitialAd = getInterstitialAd();

      if (UtilAds.mustBeDisplayed(context)) {
        if (display) {
          if (UtilAds.isConnected(context) && interstitialAd != null) {
            if (interstitialAd.isLoaded()) {
              interstitialAd.show();
              // After showing, UtilAds.init is called with true before the next load starts.
              resetAndLoadInterstitialAd();
            } else {
              loadInterstitialAd();
            }
          }
        }
      }

      // This runs whether or not an ad was due, so an unloaded ad keeps loading for the next turn.
      if (interstitialAd != null) {
        if (!interstitialAd.isLoaded()) {
          loadInterstitialAd();
        }
      }
    }
  }

  /**
   * The activity's Application must be a PegSolitaireAnalytics, or the cast throws.
   */
  protected void sendScreenView(Activity context) {
    // Get tracker.
    Tracker t = ((PegSolitaireAnalytics) context.getApplication()).getTracker(
      PegSolitaireAnalytics.TrackerName.APP_TRACKER);

    // Set screen name.
    t.setScreenName(getScreenName());

    // Send a screen view.
    t.send(new HitBuilders.AppViewBuilder().build());
  }

  public abstract Context getContext();

  public abstract String getScreenName();
}
