// Stand-in for Google Mobile Ads' AdSize, which can't be had here: only what the app calls.
package com.google.android.gms.ads;

public class AdSize {

  /**
   * Full width, 50dp high.
   */
  public static final AdSize SMART_BANNER = new AdSize(50);

  /**
   * Always 50dp here; the real smart banner varies with screen height.
   */
  final int heightDp;

  private AdSize(int heightDp) {
    this.heightDp = heightDp;
  }
}
