// Stand-in for the Google Mobile Ads SDK's interstitial core: with no ad server, a load fills at once,
// and as no ad screen exists, showing an ad closes it on the main looper.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

public final class yp2 {
  private AdListener listener;
  private boolean loaded;

  public yp2(Context context) {
  }

  public Bundle a() {
    return new Bundle();
  }

  /**
   * Ignores the id; the SDK's interstitial stores it and throws if it is set twice.
   */
  public void a(String adUnitId) {
  }

  public void a(AdListener listener) {
    this.listener = listener;
  }

  public void a(gm2 listener) {
  }

  public void a(com.google.android.gms.ads.v.a_2 listener) {
  }

  public void a(com.google.android.gms.ads.v.c options) {
  }

  public void a(boolean immersiveModeEnabled) {
  }

  public void b(boolean muted) {
  }

  /**
   * Fills even with no ad unit id; the SDK throws if none was set before loadAd.
   */
  public void a(AdRequest request) {
    loaded = true;
  }

  public boolean b() {
    return loaded;
  }

  public void c() {
    if (!loaded) {
      return;
    }
    loaded = false;
    final AdListener closed = listener;
    if (closed != null) {
      new Handler(Looper.getMainLooper()).post(closed::onAdClosed);
    }
  }
}
