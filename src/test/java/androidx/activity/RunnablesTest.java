/*
 * Checks, under Robolectric, that the runnables b_2 and f_2 carry out the case picked by their
 * kind argument on the target they are given. Each assertion reads the target's state right after
 * run(), so the tests expect the work to happen synchronously on the calling thread. The result
 * cases fill g_2's maps and set by hand before running, which ties the test to those fields as
 * they stand.
 */
package androidx.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.widget.TextView;

import androidx.activity.result.contract.ActivityResultContract.SynchronousResult;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import compat.PermissionResultCallback;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import refresh.RefreshState;

@RunWith(RobolectricTestRunner.class)
public class RunnablesTest {
    /**
     * Keeps what the kind 3 case of f_2 hands to onRequestPermissionsResult, so the test can
     * compare the request code and the grant results.
     */
    public static class PermissionActivity extends Activity implements PermissionResultCallback {
        int requestCode;
        int[] grants;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            this.requestCode = requestCode;
            this.grants = grantResults;
        }
    }

    @Test
    public void activityRunnablesDoTheirCasesJob() {
        ProcessLifecycleOwner process = new ProcessLifecycleOwner();
        new b_2(4, process).run();
        assertEquals(Lifecycle.State.CREATED, process.registry.getCurrentState());
        assertTrue(process.v && process.w);

        RefreshState refresh = new RefreshState();
        List<String> refreshed = new ArrayList<>();
        // pending is set first so the run can be seen to clear it; the listener is expected to
        // fire exactly once.
        refresh.pending = true;
        refresh.listener = () -> refreshed.add("refresh");
        new b_2(5, refresh).run();
        assertFalse(refresh.pending);
        assertEquals(1, refreshed.size());

        TextView text = new TextView(RuntimeEnvironment.getApplication());
        text.setText("12s");
        // The text "12s" is expected to be cleared to an empty string.
        new b_2(9, text).run();
        assertEquals("", text.getText().toString());
    }

    @Test
    public void resultRunnablesDeliverResults() {
        g_2 registry = new g_2();
        List<Object> delivered = new ArrayList<>();
        // Request code 7 is tied to key "pick", which has a callback in f and is listed in e; the
        // second delivery to code 7 is expected to be dropped, so only "uri" arrives.
        registry.b.put(7, "pick");
        registry.f.put("pick", new androidx.activity.result.d_2(delivered::add));
        registry.e.add("pick");
        new f_2(registry, 7, new SynchronousResult<>("uri"), 0).run();
        new f_2(registry, 7, new SynchronousResult<>("again"), 0).run();
        assertEquals(List.of("uri"), delivered);
        // Code 8 has a key but no callback, so its result is expected to be kept in g under
        // "later" instead of being delivered.
        registry.b.put(8, "later");
        new f_2(registry, 8, new SynchronousResult<>("kept"), 0).run();
        assertEquals("kept", registry.g.get("later"));

        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        String[] permissions = {"android.permission.CAMERA", "android.permission.READ_CONTACTS"};
        // Request code 3 with two permissions: the test expects CAMERA granted and READ_CONTACTS
        // denied, in the order they were asked for.
        new f_2(activity, 3, permissions, 3).run();
        assertEquals(3, activity.requestCode);
        assertArrayEquals(new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED}, activity.grants);

        List<String> initialized = new ArrayList<>();
        androidx.emoji2.text.j_2 callback = new androidx.emoji2.text.j_2() {
            @Override
            public void a() {
                initialized.add("emoji");
            }
        };
        // Only the kind 1 run is expected to call a(); the kind 0 run on the same callback must
        // not add anything.
        new f_2(callback, 1).run();
        new f_2(callback, 0).run();
        assertEquals(List.of("emoji"), initialized);
    }
}
