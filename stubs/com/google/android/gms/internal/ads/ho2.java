// Stand-in for the Google Mobile Ads SDK's io2 binder wrapper.
package com.google.android.gms.internal.ads;

import android.os.IBinder;

public final class ho2 {
  public static io2 a(IBinder binder) {
    return binder == null ? null : () -> binder;
  }
}
