package com.google.android.gms.ads.r;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.ho2;
import com.google.android.gms.internal.ads.io2;
import com.google.android.gms.internal.ads.r3;
import com.google.android.gms.internal.ads.u3;

/**
 * Parcelable with fields written under ids 1, 2 and 3; keep the ids stable so written parcels
 * still match.
 */
public final class j extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
  public static final Parcelable.Creator<j> CREATOR = new n();
  private final boolean b;
  private final io2 c_3;
  private final IBinder d;

  j(boolean enabled, IBinder adInterface,
      IBinder callbackBinder) {
    this.b = enabled;
    // A null binder is kept as null, so b() may return null.
    this.c_3 = (adInterface != null) ? ho2.a(adInterface) : null;
    this.d = callbackBinder;
  }

  public final boolean a() {
    return this.b;
  }

  public final io2 b() {
    return this.c_3;
  }

  public final r3 c() {
    return u3.a(this.d);
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    // beginning is kept so the closing call can finish this parcel's block.
    int beginning = com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(parcel);
    com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeBoolean(parcel, 1, a());
    IInterface adInterface = this.c_3;
    // The interface is written as its binder, or null, matching what the constructor accepts.
    com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeIBinder(parcel, 2, (adInterface == null) ? null : adInterface.asBinder(),
        false);
    com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeIBinder(parcel, 3, this.d, false);
    com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(parcel, beginning);
  }
}
