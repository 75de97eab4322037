/*
 * Checks under Robolectric, which supplies Bundle, what a MeasurementBridge built on an i1_2
 * client hands on. The test expects the Bundle given to i to reach the client's first recorded
 * event, with the "shot" argument under "_n" beside the caller's own keys. It also expects e and j
 * to return the client's values stored under 0 and 1.
 */
package app.measurement;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.i1_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MeasurementBridgeTest {
    @Test
    public void callsHandOnToTheMeasurementClient() {
        i1_2 client = new i1_2();
        client.values.put(0, "instance");
        client.values.put(1, "gmp");
        MeasurementBridge bridge = new MeasurementBridge(client);

        Bundle params = new Bundle();
        params.putString("k", "v");
        bridge.i("app", "shot", params);
        assertEquals("shot", client.events.get(0).getString("_n"));
        assertEquals("v", client.events.get(0).getString("k"));

        assertEquals("instance", bridge.e());
        assertEquals("gmp", bridge.j());
    }
}
