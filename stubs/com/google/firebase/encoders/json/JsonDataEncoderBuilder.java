/* Stands in for com.google.firebase.encoders.json.JsonDataEncoderBuilder (an Android archive): an
 * EncoderConfig (firebase-encoders) that collects the object and value encoders registered per type. */
package com.google.firebase.encoders.json;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.config.EncoderConfig;

import java.util.HashMap;
import java.util.Map;

public final class JsonDataEncoderBuilder implements EncoderConfig<JsonDataEncoderBuilder> {
    public final Map<Class, ObjectEncoder> objectEncoders = new HashMap<>();
    public final Map<Class, ValueEncoder> valueEncoders = new HashMap<>();

    @Override
    public <U> JsonDataEncoderBuilder registerEncoder(Class<U> type, ObjectEncoder<? super U> encoder) {
        objectEncoders.put(type, encoder);
        return this;
    }

    @Override
    public <U> JsonDataEncoderBuilder registerEncoder(Class<U> type, ValueEncoder<? super U> encoder) {
        valueEncoders.put(type, encoder);
        return this;
    }
}
