/*
 * Checks the menu screen under Robolectric: its buttons and banner, the first-run notice, help,
 * the rate and other-apps links, the interstitial counter and the screen views sent. Dialogs are
 * read through ShadowDialog, started activities through the application's shadow, and analytics
 * hits through the Tracker log tag. Opening a URL is checked both before and after a browser is
 * registered for it, to see which link is used.
 */
package com.selravo.pegsolitaire.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.ViewGroup;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.selravo.pegsolitaire.R;
import com.selravo.pegsolitaire.utils.InfosWrapper;
import com.selravo.pegsolitaire.utils.UtilAds;
import com.selravo.pegsolitaire.utils.UtilInfos;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

  private final Application app = RuntimeEnvironment.getApplication();

  private static MainActivity start() {
    return Robolectric.buildActivity(MainActivity.class).setup().get();
  }

  /**
   * Reads the most recent dialog, so it must follow right after the action that opens one.
   */
  private static String dialogText() {
    return ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString();
  }

  /**
   * Each call takes the next started activity off the queue, so URLs are read once each, in launch
   * order.
   */
  private String nextUrl() {
    return shadowOf(app).getNextStartedActivity().getDataString();
  }

  /**
   * Lets a browser take the URL once activities are checked.
   */
  private void browserFor(String url) {
    // Once checks are on, an intent with no matching resolve info can't start, so only the
    // registered URL can open.
    shadowOf(app).checkActivities(true);
    shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), new ResolveInfo());
  }

  @Test
  public void startShowsTheButtonsAndABanner() {
    MainActivity menu = start();
    for (int id : new int[] {R.id.standardBtn, R.id.frenchBtn, R.id.asymmetricalBtn, R.id.germanBtn, R.id.diamondBtn,
      R.id.helpBtn, R.id.rateBtn}) {
      assertTrue(menu.findViewById(id).isShown());
    }
    // A positive height shows that the banner loaded and was laid out.
    assertTrue(((ViewGroup) menu.findViewById(R.id.adView)).getChildAt(0).getHeight() > 0);
  }

  @Test
  public void firstRunNoticeShowsUntilOk() {
    start();
    assertEquals(app.getString(R.string.msg_cookies), dialogText());
    // Cancelling doesn't count as OK: the notice shows again on the next start, making two shown
    // dialogs.
    ShadowDialog.getLatestDialog().cancel();
    start();
    assertEquals(2, ShadowDialog.getShownDialogs().size());
    ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
    assertFalse(app.getSharedPreferences("localPreferences", Context.MODE_PRIVATE).getBoolean(MainActivity.IS_FIRST_RUN, true));
    start();
    // After OK the flag is stored as false, so a third start shows no notice and the count stays
    // at 2.
    assertEquals(2, ShadowDialog.getShownDialogs().size());
  }

  @Test
  public void helpShowsHowToPlay() {
    start().findViewById(R.id.helpBtn).performClick();
    assertEquals(app.getString(R.string.help_msg), dialogText());
  }

  @Test
  public void rateOpensTheStoreAppThenTheWebPage() {
    MainActivity menu = start();
    menu.findViewById(R.id.rateBtn).performClick();
    assertEquals("market://details?id=com.selravo.pegsolitaire", nextUrl());
    browserFor("http://play.google.com/store/apps/details?id=com.selravo.pegsolitaire");
    menu.findViewById(R.id.rateBtn).performClick();
    assertEquals("http://play.google.com/store/apps/details?id=com.selravo.pegsolitaire", nextUrl());
  }

  @Test
  public void interstitialShowsOnceTheCounterReachesTheIntervalOnline() {
    ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo network = connectivity.getActiveNetworkInfo();
    // With no active network the counter can reach the interval without the interstitial being
    // shown.
    shadowOf(connectivity).setActiveNetworkInfo(null);
    ActivityController<MainActivity> menu = Robolectric.buildActivity(MainActivity.class).setup();
    // setup already resumed once, so INTERVAL - 1 more resumes bring the counter to the interval;
    // with 5 that is 4 pause and resume cycles.
    for (int resumes = 1; resumes < UtilAds.INTERSTITIAL_INTERVAL; resumes++) {
      assertFalse(UtilAds.mustBeDisplayed(app));
      menu.pause().resume();
    }
    assertTrue(UtilAds.mustBeDisplayed(app));
    shadowOf(connectivity).setActiveNetworkInfo(network);
    // Back online, the next resume shows the ad: the counter drops below the interval and a fresh
    // interstitial is loaded.
    menu.pause().resume();
    assertFalse(UtilAds.mustBeDisplayed(app));
    assertTrue(UtilAds.INTERSTITIAL_AD.isLoaded());
  }

  @Test
  public void eachScreenSendsItsScreenView() {
    start().findViewById(R.id.standardBtn).performClick();
    Robolectric.buildActivity(GameActivity.class, shadowOf(app).getNextStartedActivity()).setup();
    // Hits are logged in order, so the menu's screen view comes first and the game's second.
    assertEquals("screenview: Main", ShadowLog.getLogsForTag("Tracker").get(0).msg);
    assertEquals("screenview: Game", ShadowLog.getLogsForTag("Tracker").get(1).msg);
  }

  @Test
  public void storeLinksTryTheAppThenTheWebAndSkipBlankUrls() {
    // The store app's link is tried first; the web link is used only once a browser can take it.
    InfosWrapper.otherApps(app);
    assertEquals("market://search?q=Alex+Marlow&c=apps", nextUrl());
    browserFor("http://play.google.com/store/search?q=Alex+Marlow&c=apps");
    InfosWrapper.otherApps(app);
    assertEquals("http://play.google.com/store/search?q=Alex+Marlow&c=apps", nextUrl());
    // A blank URL starts nothing.
    UtilInfos.launchUrl(app, " ");
    assertNull(shadowOf(app).getNextStartedActivity());
  }
}
