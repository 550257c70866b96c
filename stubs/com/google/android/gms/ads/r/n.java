// Stand-in for the Google Mobile Ads SDK's Parcelable.Creator of j: reads what j.writeToParcel writes.
package com.google.android.gms.ads.r;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class n implements Parcelable.Creator<j> {
  @Override
  public j createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    boolean enabled = false;
    IBinder adInterface = null;
    IBinder callbackBinder = null;
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(header)) {
        case 1:
          enabled = SafeParcelReader.readBoolean(parcel, header);
          break;
        case 2:
          adInterface = SafeParcelReader.readIBinder(parcel, header);
          break;
        case 3:
          callbackBinder = SafeParcelReader.readIBinder(parcel, header);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, header);
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new j(enabled, adInterface, callbackBinder);
  }

  @Override
  public j[] newArray(int size) {
    return new j[size];
  }
}
