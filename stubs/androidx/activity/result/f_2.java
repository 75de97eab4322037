/* Stands in for androidx.activity.result.ActivityResultRegistry (an Android archive) under its
 * obfuscated member names: b request code to key, f key to callback holder (d_2), e the keys
 * launched and awaiting a result, h the results kept for a key with no callback yet (as sent),
 * g those results once parsed. */
package androidx.activity.result;

import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class f_2 {
    public final Map<Integer, String> b = new HashMap<>();
    public final Map<String, d_2> f = new HashMap<>();
    public final ArrayList<String> e = new ArrayList<>();
    public final Bundle h = new Bundle();
    public final Map<String, Object> g = new HashMap<>();

    /** dispatchResult: hands the result Intent of a request to its live callback, or keeps it. */
    public boolean a(int requestCode, int resultCode, Intent data) {
        String key = b.get(requestCode);
        if (key == null) {
            return false;
        }
        d_2 holder = f.get(key);
        if (holder != null && holder.a != null && e.remove(key)) {
            // Gives the raw Intent; the library parses it through the contract first.
            holder.a.onActivityResult(data);
        } else {
            g.remove(key);
            h.putParcelable(key, data);
        }
        return true;
    }
}
