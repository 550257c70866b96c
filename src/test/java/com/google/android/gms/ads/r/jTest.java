/*
 * Checks that j survives a Parcel round trip: writeToParcel, then j.CREATOR reading from position
 * 0, must give back the same flag and the very same Binder objects, and null binders must come
 * back as null.
 */
package com.google.android.gms.ads.r;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class jTest {
  private static j roundTrip(j written) {
    Parcel parcel = Parcel.obtain();
    written.writeToParcel(parcel, 0);
    // Rewinds the parcel, or the creator would start reading at the end of what was just written.
    parcel.setDataPosition(0);
    return j.CREATOR.createFromParcel(parcel);
  }

  @Test
  public void flagAndBindersSurviveAParcelAndNullsStayNull() {
    Binder adInterface = new Binder(), callback = new Binder();
    j read = roundTrip(new j(true, adInterface, callback));
    assertTrue(read.a());
    assertSame(adInterface, read.b().asBinder());
    assertSame(callback, read.c().asBinder());

    read = roundTrip(new j(false, null, null));
    assertFalse(read.a());
    assertNull(read.b());
    assertNull(read.c());
  }
}
