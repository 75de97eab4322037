/* Stands in for Gson 2.8.9's number type adapters, merged under one class with a kind as the
 * bundled app.gson code builds them (app.gson.ObjectTypeAdapter is its subclass):
 * 0 NumberTypeAdapter (argument: the ToNumberStrategy, default LAZILY_PARSED_NUMBER),
 * 1 Gson's long adapter for LongSerializationPolicy.STRING, 2 and 3 Gson's double and float
 * adapters (no NaN or infinity), 4 and 5 Gson's AtomicLong and AtomicLongArray adapters
 * (argument: the long adapter). Each reads and writes JSON null as null. */
package app.gson;

import com.google.gson.JsonSyntaxException;
import com.google.gson.ToNumberPolicy;
import com.google.gson.ToNumberStrategy;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicLongArray;

public abstract class BaseTypeAdapter extends TypeAdapter {
    public final int kind;
    public final Object argument;

    protected BaseTypeAdapter(int kind) {
        this(kind, null);
    }

    protected BaseTypeAdapter(int kind, Object argument) {
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        JsonToken token = in.peek();
        if (token == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        switch (kind) {
            case 0:
                if (token != JsonToken.NUMBER && token != JsonToken.STRING) {
                    throw new JsonSyntaxException("Expecting number, got: " + token);
                }
                return (argument != null ? (ToNumberStrategy) argument : ToNumberPolicy.LAZILY_PARSED_NUMBER).readNumber(in);
            case 1:
                return in.nextLong();
            case 2:
                return in.nextDouble();
            case 3:
                return (float) in.nextDouble();
            case 4:
                return new AtomicLong(((Number) ((TypeAdapter) argument).read(in)).longValue());
            default:
                List<Long> values = new ArrayList<>();
                in.beginArray();
                while (in.hasNext()) {
                    values.add(((Number) ((TypeAdapter) argument).read(in)).longValue());
                }
                in.endArray();
                AtomicLongArray array = new AtomicLongArray(values.size());
                for (int i = 0; i < values.size(); i++) {
                    array.set(i, values.get(i));
                }
                return array;
        }
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        switch (kind) {
            case 0:
                out.value((Number) value);
                return;
            case 1:
                out.value(value.toString());
                return;
            case 2:
            case 3:
                double number = ((Number) value).doubleValue();
                if (Double.isNaN(number) || Double.isInfinite(number)) {
                    throw new IllegalArgumentException(number + " is not a valid double value as per JSON specification. To override this"
                            + " behavior, use GsonBuilder.serializeSpecialFloatingPointValues() method.");
                }
                out.value((Number) value);
                return;
            case 4:
                ((TypeAdapter) argument).write(out, ((AtomicLong) value).get());
                return;
            default:
                AtomicLongArray array = (AtomicLongArray) value;
                out.beginArray();
                for (int i = 0; i < array.length(); i++) {
                    ((TypeAdapter) argument).write(out, array.get(i));
                }
                out.endArray();
        }
    }
}
