/*
 * Static helpers that send ACTION_VIEW intents to open one app's store page, a publisher listing
 * in a store, or an arbitrary URL. Most helpers first try an app-specific URI scheme and, if
 * starting it throws for any reason, such as no installed app handling the scheme, retry with an
 * http URL that a browser can open. No helper reports success; a null context, and for the
 * app-page helpers a null appName, makes the call do nothing. Exceptions from the fallback start
 * are not caught and reach the caller.
 */
package com.selravo.pegsolitaire.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

public class UtilInfos {

  /**
   * These key strings are not read in this file; they are plain constants for callers.
   */
  public static final String OTHERS_KEY = "others";
  public static final String RATE_KEY = "rate";
  public static final String WEBSITE_KEY = "website";
  public static final String DONATE_KEY = "donate";
  public static final String ABOUT_KEY = "about";
  public static final String CONTACT_KEY = "contact";

  public static final String REMOVE_ADS = "remove_ads";

  public static final String INTENT_SHARE = "Contact";

  public static void launchMarketLink(Context context, String appName) {
    if (context != null && appName != null) {
      //Google play
      try {
        Intent toMarket = new Intent(Intent.ACTION_VIEW, Uri
          .parse("market://details?id=" + appName));
        // NEW_TASK lets the start work from any Context, because starting an activity from a
        // non-Activity context requires it.
        toMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(toMarket);
      } catch (Exception e) {
        Intent toMarket = new Intent(Intent.ACTION_VIEW,
          Uri.parse("http://play.google.com/store/apps/details?id="
            + appName));
        toMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(toMarket);
      }
    }
  }

  /**
   * The lint check is suppressed because the stopped-packages flag constant is used only behind
   * the SDK check below.
   */
  @SuppressLint("InlinedApi")
  public static void launchSamsungLink(Context context, String appName) {
    if (context != null && appName != null) {
      try {
        Intent intent = new Intent();
        // The path segment is appName itself, placed right after ProductDetail/.
        intent.setData(Uri.parse("samsungapps://ProductDetail/" + appName));

        int flags = Intent.FLAG_ACTIVITY_NEW_TASK |
          Intent.FLAG_ACTIVITY_CLEAR_TOP;
        // FLAG_INCLUDE_STOPPED_PACKAGES exists from API 12 (HONEYCOMB_MR1) and lets the intent
        // match apps that are installed but stopped; on an API 11 device the flags stay NEW_TASK |
        // CLEAR_TOP.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
          flags |= Intent.FLAG_INCLUDE_STOPPED_PACKAGES;
        }

        intent.addFlags(flags);
        context.startActivity(intent);
      } catch (Exception e) {
        Intent toMarket = new Intent();
        toMarket.setData(Uri.parse(
          "http://www.samsungapps.com/appquery/appDetail.as?appId="
            + appName));

        int flags = Intent.FLAG_ACTIVITY_NEW_TASK |
          Intent.FLAG_ACTIVITY_CLEAR_TOP;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
          flags |= Intent.FLAG_INCLUDE_STOPPED_PACKAGES;
        }

        toMarket.addFlags(flags);
        context.startActivity(toMarket);
      }
    }
  }

  /**
   * Same try-then-web pattern as launchMarketLink, but both URIs are fixed strings.
   */
  public static void launchSlideme(Context context, String appName) {
    if (context != null && appName != null) {
      try {
        Intent toMarket = new Intent(Intent.ACTION_VIEW, Uri
          .parse("sam://details?bundleId=YOUR_SLIDEME_BUNDLE_ID"));
        toMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(toMarket);
      } catch (Exception e) {
        Intent toMarket = new Intent(Intent.ACTION_VIEW,
          Uri.parse("http://slideme.org/application/live-weather"));
        toMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(toMarket);
      }
    }

  }

  /**
   * Same pattern as launchMarketLink, with the store's own scheme first and its web address as the
   * fallback.
   */
  public static void launchAmazon(Context context, String appName) {
    if (context != null && appName != null) {
      //Amazon
      try {
        Intent toMarket = new Intent(Intent.ACTION_VIEW, Uri
          .parse("amzn://apps/android?p=" + appName));
        toMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(toMarket);
      } catch (Exception e) {
        Intent toMarket = new Intent(Intent.ACTION_VIEW,
          Uri.parse("http://www.amazon.com/gp/mas/dl/android?p="
            + appName));
        toMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(toMarket);
      }
    }
  }

  /**
   * Opens a fixed publisher search instead of one app's page, so only context is checked.
   */
  public static void searchMarketLink(Context context) {
    if (context != null) {
      //Google play
      try {
        Intent toMarket = new Intent(Intent.ACTION_VIEW, Uri
          .parse("market://search?q=Alex+Marlow&c=apps"));
        toMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(toMarket);
      } catch (Exception e) {
        Intent toMarket = new Intent(Intent.ACTION_VIEW,
          Uri.parse("http://play.google.com/store/search?q=Alex+Marlow&c=apps"));
        toMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(toMarket);
      }
    }
  }

  /**
   * Publisher-listing counterpart of launchSamsungLink, with the same flag handling and web
   * fallback.
   */
  @SuppressLint("InlinedApi")
  public static void searchSamsungLink(Context context) {
    if (context != null) {
      try {
        Intent intent = new Intent();
        intent.setData(Uri.parse("samsungapps://SellerDetail/YOUR_SELLER_ID"));

        int flags = Intent.FLAG_ACTIVITY_NEW_TASK |
          Intent.FLAG_ACTIVITY_CLEAR_TOP;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
          flags |= Intent.FLAG_INCLUDE_STOPPED_PACKAGES;
        }

        intent.addFlags(flags);
        context.startActivity(intent);
      } catch (Exception e) {
        Intent toMarket = new Intent();
        toMarket.setData(Uri.parse(
          "http://www.samsungapps.com/appquery/sellerProductList.as?SellerID=YOUR_SELLER_ID"));

        int flags = Intent.FLAG_ACTIVITY_NEW_TASK |
          Intent.FLAG_ACTIVITY_CLEAR_TOP;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
          flags |= Intent.FLAG_INCLUDE_STOPPED_PACKAGES;
        }

        toMarket.addFlags(flags);
        context.startActivity(toMarket);
      }
    }
  }

  /**
   * Fixed-URI publisher search with a web profile page as the fallback.
   */
  public static void searchSlideme(Context context) {
    if (context != null) {
      try {
        Intent toMarket = new Intent(Intent.ACTION_VIEW, Uri
          .parse("sam://search?q=pub:amarlow"));
        toMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(toMarket);
      } catch (Exception e) {
        Intent toMarket = new Intent(Intent.ACTION_VIEW, Uri
          .parse("http://slideme.org/user/amarlow"));
        toMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(toMarket);
      }
    }
  }

  /**
   * Tries the Play search URI first; when that start throws, it opens a fixed store page with no
   * query.
   */
  public static void searchNokiaLink(Context context) {
    if (context != null) {
      //Google play
      try {
        Intent toMarket = new Intent(Intent.ACTION_VIEW, Uri
          .parse("market://search?q=Alex+Marlow"));
        toMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(toMarket);
      } catch (Exception e) {
        Intent toMarket = new Intent(Intent.ACTION_VIEW,
          Uri.parse("http://store.ovi.mobi/content/"));
        toMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(toMarket);
      }
    }
  }

  /**
   * Searches by publisher with the store's own scheme, falling back to its web search.
   */
  public static void searchAmazon(Context context) {
    if (context != null) {
      //Amazon
      try {
        Intent toMarket = new Intent(Intent.ACTION_VIEW, Uri
          .parse("amzn://apps/android?s=Alex Marlow"));
        toMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(toMarket);
      } catch (Exception e) {
        //Other market link
        Intent toMarket = new Intent(Intent.ACTION_VIEW,
          Uri.parse("http://www.amazon.com/gp/mas/dl/android?s=Alex Marlow"));
        toMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(toMarket);
      }
    }
  }

  /**
   * Does nothing for a null, empty or whitespace-only URL (for example "  " trims to empty); there
   * is no fallback, so a URL that no app can handle throws from startActivity.
   */
  public static void launchUrl(Context context, String url) {
    if (context != null && (url != null) && !("").equals(url.trim())) {
      Intent toUrl = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
      toUrl
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(toUrl);
    }
  }

  /**
   * Uses the same Play details URI as launchMarketLink, but the fallback is a fixed store page
   * that ignores appName.
   */
  public static void launchNokiaX(Context context, String appName) {
    if (context != null && appName != null) {
      //Google play
      try {
        Intent toMarket = new Intent(Intent.ACTION_VIEW, Uri
          .parse("market://details?id=" + appName));
        toMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(toMarket);
      } catch (Exception e) {
        Intent toMarket = new Intent(Intent.ACTION_VIEW,
          Uri.parse("http://store.ovi.mobi/content/"));
        toMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(toMarket);
      }
    }
  }
}
