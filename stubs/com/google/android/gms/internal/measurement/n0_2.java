/* Stands in for Gson's $Gson$Types helpers (canonicalize as d, getRawType as q), merged under this
 * measurement name, for the bundled app.gson.Gson: they hand on to Gson 2.8.9. */
package com.google.android.gms.internal.measurement;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.Type;

public final class n0_2 {
    private n0_2() {
    }

    public static Type d(Type type) {
        return $Gson$Types.canonicalize(type);
    }

    public static Class q(Type type) {
        return $Gson$Types.getRawType(type);
    }
}
