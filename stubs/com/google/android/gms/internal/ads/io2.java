// Stand-in for a Google Mobile Ads SDK binder interface.
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface io2 extends IInterface {
}
