/*
 * Start screen with five board buttons plus help and rate buttons, all routed through one click
 * listener. A board button starts GameActivity with the chosen Board's ordinal as an extra.
 * onCreate adds a banner when the layout's ad container is present and visible, then configures
 * the shared interstitial from AdActivity. onResume resumes the banner, lets AdActivity count the
 * visit and maybe show the interstitial, and sends an analytics screen view.
 */
package com.selravo.pegsolitaire.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.selravo.pegsolitaire.R;
import com.selravo.pegsolitaire.content.Board;
import com.selravo.pegsolitaire.utils.InfosWrapper;
import com.selravo.pegsolitaire.utils.ScreenNames;
import com.selravo.pegsolitaire.utils.UtilIntent;

public class MainActivity extends AdActivity {

  public static final String SHARED_PREFS_NAME = "game_prefs";
  public static final String IS_FIRST_RUN = "isFirstRun";

  private AdView adView;

  private RelativeLayout adLayout;

  private Button standardBtn;
  private Button frenchBtn;
  private Button asymmetricalBtn;
  private Button germanBtn;
  private Button diamondBtn;
  private Button helpBtn;
  private Button rateBtn;

  /**
   * Views whose id matches no case are ignored.
   */
  private View.OnClickListener btnClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      switch (v.getId()) {
        case R.id.standardBtn:
          goToStandard();
          break;
        case R.id.frenchBtn:
          goToFrench();
          break;
        case R.id.asymmetricalBtn:
          goToAsymmetrical();
          break;
        case R.id.germanBtn:
          goToGerman();
          break;
        case R.id.diamondBtn:
          goToDiamond();
          break;
        case R.id.rateBtn:
          InfosWrapper.rate(MainActivity.this);
          break;
        case R.id.helpBtn:
          showHelp();
          break;
      }
    }
  };

  /**
   * The notice reappears on every start until the user taps OK, because only the positive callback
   * clears the flag; commit writes the value synchronously.
   */
  @Override
  protected void onStart() {
    super.onStart();
    // A missing flag counts as a first run, so a fresh install always sees the notice.
    final SharedPreferences settings = getSharedPreferences("localPreferences", MODE_PRIVATE);
    if (settings.getBoolean(IS_FIRST_RUN, true)) {
      new MaterialDialog.Builder(this)
        .content(R.string.msg_cookies)
        .positiveText(android.R.string.ok)
        .callback(new MaterialDialog.ButtonCallback() {
          @Override
          public void onPositive(MaterialDialog dialog) {
            super.onPositive(dialog);
            settings.edit().putBoolean(IS_FIRST_RUN, false).commit();
          }
        }).show();
    }

  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.main);

    standardBtn = findViewById(R.id.standardBtn);
    standardBtn.setOnClickListener(btnClickListener);

    frenchBtn = findViewById(R.id.frenchBtn);
    frenchBtn.setOnClickListener(btnClickListener);

    asymmetricalBtn = findViewById(R.id.asymmetricalBtn);
    asymmetricalBtn.setOnClickListener(btnClickListener);

    germanBtn = findViewById(R.id.germanBtn);
    germanBtn.setOnClickListener(btnClickListener);

    diamondBtn = findViewById(R.id.diamondBtn);
    diamondBtn.setOnClickListener(btnClickListener);

    helpBtn = findViewById(R.id.helpBtn);
    helpBtn.setOnClickListener(btnClickListener);

    rateBtn = findViewById(R.id.rateBtn);
    rateBtn.setOnClickListener(btnClickListener);

    // adView stays null when the container is missing or GONE, which is why the lifecycle methods
    // check it before use.
    adLayout = findViewById(R.id.adView);
    if (adLayout != null && adLayout.getVisibility() != View.GONE) {
      adView = new AdView(this);
      adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
      adView.setAdSize(AdSize.SMART_BANNER);
      adLayout.addView(adView);

      AdRequest adRequest = new AdRequest.Builder().build();
      adView.loadAd(adRequest);
    }

    // This runs on every creation, but AdActivity keeps only the first interstitial it stores, so
    // a recreated screen reuses it.
    configureInterstitialAd();
  }

  @Override
  public void onResume() {
    super.onResume();
    if (adView != null) {
      adView.resume();
    }
    // This also runs when the user returns from a game, so each return counts toward the
    // interstitial schedule.
    manageInterstitialAd();
    sendScreenView(this);
  }

  @Override
  public void onPause() {
    super.onPause();
    if (adView != null) {
      adView.pause();
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (adView != null) {
      adView.destroy();
    }
  }

  /**
   * Each goTo method passes the enum ordinal, and Board.boardFromInt maps ordinals 0 to 4 back, so
   * reordering the constants means updating that switch too.
   */
  private void goToStandard() {
    goToGame(Board.STANDARD.ordinal());
  }

  private void goToFrench() {
    goToGame(Board.FRENCH.ordinal());
  }

  private void goToAsymmetrical() {
    goToGame(Board.ASYMMETRICAL.ordinal());
  }

  private void goToGerman() {
    goToGame(Board.GERMAN.ordinal());
  }

  private void goToDiamond() {
    goToGame(Board.DIAMOND.ordinal());
  }

  private void goToGame(int type) {
    Intent toGame = new Intent(this, GameActivity.class);
    toGame.putExtra(UtilIntent.BOARD_ID_KEY, type);
    startActivity(toGame);
  }

  /**
   * Never null, so AdActivity's context checks always pass for this screen.
   */
  @Override
  public Context getContext() {
    return this;
  }

  @Override
  public String getScreenName() {
    return ScreenNames.MAIN;
  }

  /**
   * Help is a plain dialog with one OK button and stores nothing.
   */
  public void showHelp() {
    new MaterialDialog.Builder(this).content(R.string.help_msg).positiveText(android.R.string.ok).show();
  }
}
