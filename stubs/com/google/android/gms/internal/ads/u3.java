// Stand-in for the Google Mobile Ads SDK's r3 binder wrapper.
package com.google.android.gms.internal.ads;

import android.os.IBinder;

public final class u3 {
  public static r3 a(IBinder binder) {
    return binder == null ? null : () -> binder;
  }
}
