// Stand-in for a Google Mobile Ads SDK listener type.
package com.google.android.gms.ads.v;

public interface a_2 {
}
