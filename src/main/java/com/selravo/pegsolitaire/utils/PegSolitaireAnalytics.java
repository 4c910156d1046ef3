/*
 * Keeps one analytics tracker per TrackerName for the life of the application.
 */
package com.selravo.pegsolitaire.utils;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;

/**
 * The application: makes each analytics tracker once and hands the same one back after.
 */
public class PegSolitaireAnalytics extends Application {

  private static final String PROPERTY_ID = "YOUR_ANALYTICS_TRACKING_ID";

  public enum TrackerName {
    APP_TRACKER
  }

  private final HashMap<TrackerName, Tracker> trackers = new HashMap<TrackerName, Tracker>();

  /**
   * Synchronized, so two threads asking at once can't both create a tracker for the same name;
   * later calls return the stored one.
   */
  public synchronized Tracker getTracker(TrackerName trackerId) {
    if (!trackers.containsKey(trackerId)) {
      trackers.put(trackerId, GoogleAnalytics.getInstance(this).newTracker(PROPERTY_ID));
    }
    return trackers.get(trackerId);
  }
}
