/* Stands in for the factory of Gson 2.8.9's NumberTypeAdapter.newFactory (an anonymous class
 * there), for the bundled app.gson code: it hands out its adapter for the type Number only. */
package app.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public final class NumberAdapterFactory implements TypeAdapterFactory {
    public final TypeAdapter adapter;

    public NumberAdapterFactory(TypeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        return type.getRawType() == Number.class ? (TypeAdapter<T>) adapter : null;
    }
}
