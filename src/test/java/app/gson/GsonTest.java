/*
 * Checks that the app's Gson builds its factory list from its settings. With the STRING long
 * policy, longs, atomic longs and their arrays are written as JSON strings and read back from
 * them, and the number policy picks how a Number is read. With default settings the library's
 * shared adapters are used, and the factory list cannot be changed.
 */
package app.gson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.LongSerializationPolicy;
import com.google.gson.ToNumberPolicy;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.Excluder;
import com.google.gson.internal.LazilyParsedNumber;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicLongArray;

import org.junit.Test;

public class GsonTest {
    /**
     * A stock Gson handed to each factory's create, so the lookup needs nothing from the Gson
     * under test.
     */
    private static final com.google.gson.Gson LOOKUP = new com.google.gson.Gson();

    private static Gson gson(LongSerializationPolicy longPolicy, ToNumberPolicy numberPolicy) {
        // DOUBLE is passed before the policy under test; the Number adapter follows the latter, so
        // "5" reads as the Long 5 under LONG_OR_DOUBLE.
        return new Gson(Excluder.DEFAULT, FieldNamingPolicy.IDENTITY, new HashMap(), longPolicy, new ArrayList(),
                ToNumberPolicy.DOUBLE, numberPolicy);
    }

    /** The adapter of the first factory in the list that takes the type, as Gson looks it up. */
    private static TypeAdapter adapter(Gson gson, Class type) {
        // Factories are tried in list order and the first non-null adapter wins, so an earlier
        // factory shadows later ones for the same type.
        for (Object factory : gson.factories) {
            TypeAdapter adapter = ((TypeAdapterFactory) factory).create(LOOKUP, TypeToken.get(type));
            if (adapter != null) return adapter;
        }
        throw new AssertionError("no factory for " + type);
    }

    @Test
    public void numberAdaptersFollowTheSettings() throws Exception {
        Gson gson = gson(LongSerializationPolicy.STRING, ToNumberPolicy.LONG_OR_DOUBLE);
        assertEquals("\"5\"", adapter(gson, Long.class).toJson(5L));
        assertEquals("\"7\"", adapter(gson, AtomicLong.class).toJson(new AtomicLong(7)));
        assertEquals("[\"1\",\"2\"]", adapter(gson, AtomicLongArray.class).toJson(new AtomicLongArray(new long[] {1, 2})));
        // Under the STRING policy a quoted "3" is read back into an AtomicLong holding 3.
        assertEquals(3L, ((AtomicLong) adapter(gson, AtomicLong.class).fromJson("\"3\"")).get());
        assertEquals(5L, adapter(gson, Number.class).fromJson("5"));
        assertEquals(2.5, adapter(gson, Double.class).fromJson("2.5"));
    }

    @Test
    public void defaultSettingsShareTheLibraryAdapters() throws Exception {
        Gson gson = gson(LongSerializationPolicy.DEFAULT, ToNumberPolicy.LAZILY_PARSED_NUMBER);
        assertSame(TypeAdapters.LONG, adapter(gson, Long.class));
        assertEquals("5", adapter(gson, AtomicLong.class).toJson(new AtomicLong(5)));
        assertEquals(new LazilyParsedNumber("5"), adapter(gson, Number.class).fromJson("5"));
        // The factory list is expected to be unmodifiable, so clearing it throws.
        assertThrows(UnsupportedOperationException.class, () -> gson.factories.clear());
    }
}
