/*
 * Exposes an interstitial ad through one yp2 core object made in the constructor and held for the
 * object's whole life. Every setter, load, query and show call is forwarded to that same object,
 * so the listener, the request and the loaded state live only there. isLoaded and show therefore
 * report and act on whatever state earlier calls on this object have left in yp2.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.gm2;
import com.google.android.gms.internal.ads.yp2;

/**
 * Every method delegates to the yp2 instance created in the constructor.
 */
public final class InterstitialAd {
  /**
   * Final and assigned once, so a listener set by one call and a load made by another always reach
   * the same yp2.
   */
  private final yp2 a;

  public InterstitialAd(Context context) {
    this.a = new yp2(context);
    Preconditions.checkNotNull(context, "Context cannot be null");
  }

  public final Bundle a() {
    return this.a.a();
  }

  /**
   * The listener always goes to yp2; if it is also a gm2 it is registered there too, and null
   * clears both.
   */
  public final void setAdListener(AdListener adListener) {
    this.a.a(adListener);
    if (adListener != null && (adListener instanceof gm2)) {
      this.a.a((gm2) adListener);
    } else if (adListener == null) {
      this.a.a((gm2) null);
    }
  }

  /**
   * A null adRequest throws NullPointerException here.
   */
  public final void loadAd(AdRequest adRequest) {
    this.a.a(adRequest.a());
  }

  public final void a(com.google.android.gms.ads.v.a_2 listener) {
    this.a.a(listener);
  }

  public final void a(com.google.android.gms.ads.v.c options) {
    this.a.a(options);
  }

  public final void setAdUnitId(String adUnitId) {
    this.a.a(adUnitId);
  }

  public final void a(boolean immersiveModeEnabled) {
    this.a.a(immersiveModeEnabled);
  }

  public final void b(boolean muted) {
    this.a.b(muted);
  }

  public final boolean isLoaded() {
    return this.a.b();
  }

  public final void show() {
    this.a.c();
  }
}
