/* Stands in for com.google.firebase.encoders.json.JsonDataEncoderBuilder (an Android archive)
 * under its obfuscated name: it collects the object encoders registered per type. */
package n7;

import com.google.firebase.encoders.ObjectEncoder;

import java.util.HashMap;
import java.util.Map;

import m7.a_2;

public final class d_2 implements a_2 {
    public final Map<Class, ObjectEncoder> objectEncoders = new HashMap<>();

    @Override
    public d_2 a(Class type, ObjectEncoder encoder) {
        objectEncoders.put(type, encoder);
        return this;
    }
}
