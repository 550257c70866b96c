// Stand-in for the Google Mobile Ads SDK's ad request and its builder.
package com.google.android.gms.ads;

public final class d {
  /** What the interstitial loads. */
  public final d a() {
    return this;
  }

  public static final class a_2 {
    public final d a() {
      return new d();
    }
  }
}
