/*
 * Implements several small callback interfaces with unrelated helpers: string concatenation
 * builders, a factory that rebuilds a t0_2 from a Bundle, a device-type tag lookup, an empty
 * z1.m_2 array for any URI, and a call forwarded to l0 on an n1.b_2 player.
 */
package app.util2;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import h1.k_2;
import h1.t0_2;
import h1.v_2;

import j1.m_2;

import java.util.ArrayList;
import java.util.Map;

import ob.g0_2;
import ob.s_2;

import z1.q_2;

public final class BundleCallbacks implements k_2.a_2, q_2, dd.f_2.a_2, m_2.a_2 {
  public BundleCallbacks() {
  }

  public BundleCallbacks(n1.b_2.a_2 listener, int value) {
  }

  public static StringBuilder concatWithLong(String value1, long value2, String value3) {
    return new StringBuilder().append(value1).append(value2).append(value3);
  }

  public static StringBuilder concatStrings(String value1, String value2, String value3, String value4, String value5) {
    return new StringBuilder().append(value1).append(value2).append(value3).append(value4).append(value5);
  }

  @Override
  public k_2 e(Bundle bundle) {
    // A missing list under key t0_2.b(0) yields g0_2.E instead of being converted; the string
    // under t0_2.b(1) defaults to the empty string.
    ArrayList<Bundle> parcelableArrayList = bundle.getParcelableArrayList(t0_2.b(0));
    ob.q_2 formats;
    if (parcelableArrayList == null) {
      s_2.b_2 build = s_2.B;
      formats = g0_2.E;
    }
    else {
      formats = j1.b_2.a(v_2.h0, parcelableArrayList);
    }
    return new t0_2(
        bundle.getString(t0_2.b(1), ""),
        (v_2[]) formats.toArray(new v_2[0]));
  }

  @Override
  public String a(Context context) {
    String tagValue = "";
    int i = Build.VERSION.SDK_INT;
    // The checks run in order, so a device reporting both television and watch features gets "tv".
    // Automotive needs API 23, embedded needs API 26, and no match returns the empty string.
    if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
      tagValue = "tv";
    }
    else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
      tagValue = "watch";
    }
    else if (i >= 23 && context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
      tagValue = "auto";
    }
    else if (i >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
      tagValue = "embedded";
    }
    return tagValue;
  }

  public z1.m_2[] b() {
    return new z1.m_2[0];
  }

  @Override
  public z1.m_2[] f(Uri uri, Map map) {
    return b();
   }

  @Override
  public void c(Object player) {
    ((n1.b_2) player).l0();
  }
}
