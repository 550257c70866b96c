// Stand-in for a Google Mobile Ads SDK options type.
package com.google.android.gms.ads.v;

public interface c {
}
