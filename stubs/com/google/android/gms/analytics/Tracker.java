// Stand-in for Google Analytics' Tracker, which can't be had here: a sent hit is written to the log
// with the screen name.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {

  private String screenName;

  public void setScreenName(String screenName) {
    this.screenName = screenName;
  }

  public void send(Map<String, String> hit) {
    // Only logs here; the real tracker dispatches hits.
    Log.i("Tracker", hit.get("&t") + ": " + screenName);
  }
}
