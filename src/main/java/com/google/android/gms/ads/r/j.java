/*
 * Wraps a flag and two binder references so they can be sent through a Parcel in the SafeParcel
 * format. The constructor turns the first binder into an io2 through ho2.a. The second binder is
 * stored raw, and c() converts it through u3.a on every call. writeToParcel writes the three
 * values as fields 1, 2 and 3, turning the io2 back into its binder.
 */
package com.google.android.gms.ads.r;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.internal.ads.ho2;
import com.google.android.gms.internal.ads.io2;
import com.google.android.gms.internal.ads.r3;
import com.google.android.gms.internal.ads.u3;

public final class j extends AbstractSafeParcelable {
  public static final Parcelable.Creator<j> CREATOR = new n();
  private final boolean enabled;
  private final io2 adInterface;
  private final IBinder callbackBinder;

  j(boolean enabled, IBinder adInterface,
      IBinder callbackBinder) {
    this.enabled = enabled;
    // A null binder leaves adInterface null, and writeToParcel then writes null for field 2.
    this.adInterface = (adInterface != null) ? ho2.a(adInterface) : null;
    this.callbackBinder = callbackBinder;
  }

  public final boolean a() {
    return this.enabled;
  }

  public final io2 b() {
    return this.adInterface;
  }

  public final r3 c() {
    return u3.a(this.callbackBinder);
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    int beginning = SafeParcelWriter.beginObjectHeader(parcel);
    SafeParcelWriter.writeBoolean(parcel, 1, a());
    // Field 2 needs a raw IBinder, so the wrapped interface is unwrapped with asBinder().
    SafeParcelWriter.writeIBinder(parcel, 2, (this.adInterface == null) ? null : this.adInterface.asBinder(),
        false);
    SafeParcelWriter.writeIBinder(parcel, 3, this.callbackBinder, false);
    SafeParcelWriter.finishObjectHeader(parcel, beginning);
  }
}
