/*
 * Holds seven int constants, each one greater than the one before.
 */
package com.google.android.gms.ads.t;

public final class a_2 {
  public static final int s1 = 2131492898;
  public static final int s2 = 2131492899;
  public static final int s3 = 2131492900;
  public static final int s4 = 2131492901;
  public static final int s5 = 2131492902;
  public static final int s6 = 2131492903;
  public static final int s7 = 2131492904;
}
