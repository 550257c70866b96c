// Stand-in for the Google Mobile Ads SDK's ad request and its builder.
package com.google.android.gms.ads;

public final class AdRequest {
  /** What the interstitial loads. */
  public final AdRequest a() {
    return this;
  }

  public static final class Builder {
    public final AdRequest build() {
      return new AdRequest();
    }
  }
}
