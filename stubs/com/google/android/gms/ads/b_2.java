// Stand-in for the Google Mobile Ads SDK's ad listener.
package com.google.android.gms.ads;

public class b_2 {
  /** Called when the ad closes. */
  public void a() {
  }
}
