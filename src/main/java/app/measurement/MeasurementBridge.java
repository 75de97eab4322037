/*
 * Adapter that implements l4_2 by forwarding each call to one wrapped i1_2. Calls that return
 * nothing build a task object and pass it to bridge.f. The four String getters instead create a
 * u0_2, pass it into a p1_2 task given to bridge.f, and return u0_2.T1 called with 500L, or 50L in
 * e(). b, c, f and h call the wrapped object directly and return its result.
 */
package app.measurement;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.i1_2;
import com.google.android.gms.internal.measurement.j1_2;
import com.google.android.gms.internal.measurement.l1_2;
import com.google.android.gms.internal.measurement.o1_2;
import com.google.android.gms.internal.measurement.p1_2;
import com.google.android.gms.internal.measurement.s1_2;
import com.google.android.gms.internal.measurement.u0_2;

import java.util.List;
import java.util.Map;

import o5.l4_2;

public final class MeasurementBridge implements l4_2 {
   public final i1_2 bridge;

   public MeasurementBridge(i1_2 bridge) {
      this.bridge = bridge;
   }

   @Override
   public final void F(String value) {
      i1_2 bridge = this.bridge;
      // getClass() here only forces a NullPointerException if bridge is null, before the task is
      // built.
      bridge.getClass();
      // F and z differ only in the int handed to o1_2: 1 here, 0 in z.
      bridge.f(new o1_2(bridge, value, 1));
   }

   @Override
   public final void a(String first, String second, Bundle bundle) {
      i1_2 bridge = this.bridge;
      bridge.getClass();
      bridge.f(new l1_2(bridge, first, second, bundle, 1));
   }

   @Override
   public final List b(String first, String second) {
      return this.bridge.d(first, second);
   }

   @Override
   public final Map c(String first, String second, boolean flag) {
      return this.bridge.e(first, second, flag);
   }

   @Override
   public final String d() {
      i1_2 bridge = this.bridge;
      bridge.getClass();
      // d, e, g and j share this pattern and differ only in the selector passed to p1_2 (4, 0, 2,
      // 1) and the T1 argument.
      u0_2 result = new u0_2();
      bridge.f(new p1_2(bridge, result, 4));
      return result.T1(500L);
   }

   @Override
   public final String e() {
      i1_2 bridge = this.bridge;
      bridge.getClass();
      u0_2 result = new u0_2();
      bridge.f(new p1_2(bridge, result, 0));
      return result.T1(50L);
   }

   @Override
   public final long f() {
      return this.bridge.b();
   }

   @Override
   public final String g() {
      i1_2 bridge = this.bridge;
      bridge.getClass();
      u0_2 result = new u0_2();
      bridge.f(new p1_2(bridge, result, 2));
      return result.T1(500L);
   }

   @Override
   public final int h(String value) {
      return this.bridge.a(value);
   }

   @Override
   public final void i(String first, String second, Bundle bundle) {
      i1_2 bridge = this.bridge;
      bridge.getClass();
      bridge.f(new s1_2(bridge, first, second, bundle));
   }

   @Override
   public final String j() {
      i1_2 bridge = this.bridge;
      bridge.getClass();
      u0_2 result = new u0_2();
      bridge.f(new p1_2(bridge, result, 1));
      return result.T1(500L);
   }

   @Override
   public final void j0(Bundle bundle) {
      i1_2 bridge = this.bridge;
      bridge.getClass();
      bridge.f(new j1_2(bridge, bundle, 0));
   }

   @Override
   public final void z(String value) {
      i1_2 bridge = this.bridge;
      bridge.getClass();
      bridge.f(new o1_2(bridge, value, 0));
   }
}
