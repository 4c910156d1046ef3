// Stand-in for Google Mobile Ads' AdView, which can't be had here: a banner that shows as a plain solid
// bar once loaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class AdView extends View {

  private AdSize adSize;
  private boolean loaded;

  public AdView(Context context) {
    super(context);
  }

  public void setAdUnitId(String adUnitId) {}

  public void setAdSize(AdSize adSize) {
    this.adSize = adSize;
  }

  /**
   * Loads at once with no network, unlike the real asynchronous fetch.
   */
  public void loadAd(AdRequest adRequest) {
    loaded = true;
    setBackgroundColor(Color.GRAY);
    requestLayout();
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int height = loaded ? Math.round(adSize.heightDp * getResources().getDisplayMetrics().density) : 0;
    setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), height);
  }

  public void resume() {}

  public void pause() {}

  public void destroy() {}
}
