/* Stands in for Play services measurement's internal "scion" interface under its obfuscated name,
 * as the bundled app.measurement.MeasurementBridge implements it: ad exposure (F begin, z end),
 * conditional user properties (j0 set, a clear, b read), user properties (c), the screen and
 * id readers (d, e, g, j), a new event id (f), the user property limit (h) and event logging (i). */
package o5;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface l4_2 {
    void F(String adUnitId);

    void a(String name, String clearEventName, Bundle clearEventParams);

    List b(String origin, String propertyNamePrefix);

    Map c(String origin, String propertyNamePrefix, boolean includeInternal);

    String d();

    String e();

    long f();

    String g();

    int h(String origin);

    void i(String origin, String name, Bundle params);

    String j();

    void j0(Bundle conditionalUserProperty);

    void z(String adUnitId);
}
