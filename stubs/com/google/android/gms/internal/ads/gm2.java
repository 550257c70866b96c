// Stand-in for a Google Mobile Ads SDK listener interface.
package com.google.android.gms.internal.ads;

public interface gm2 {
}
