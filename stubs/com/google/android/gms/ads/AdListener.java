// Stand-in for the Google Mobile Ads SDK's ad listener.
package com.google.android.gms.ads;

public class AdListener {
  /** Called when the ad closes. */
  public void onAdClosed() {
  }
}
