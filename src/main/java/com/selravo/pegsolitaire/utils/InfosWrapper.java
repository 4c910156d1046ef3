/*
 * Opens this app's store page for rating, using the build's application id, or opens the publisher
 * listing.
 */
package com.selravo.pegsolitaire.utils;

import android.content.Context;

import com.selravo.pegsolitaire.BuildConfig;

public class InfosWrapper {

  public static void rate(Context context) {
    String packageName = BuildConfig.APPLICATION_ID;
    UtilInfos.launchMarketLink(context, packageName);
  }

  public static void otherApps(Context context) {
    UtilInfos.searchMarketLink(context);
  }
}
