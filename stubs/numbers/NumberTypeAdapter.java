/* Stands in for two of Gson 2.8.9's factories merged under the name the bundled app.gson.Gson
 * uses: ObjectTypeAdapter.getFactory(strategy) and CollectionTypeAdapterFactory. Each hands on
 * to Gson's own. */
package numbers;

import com.google.gson.Gson;
import com.google.gson.ToNumberStrategy;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.bind.CollectionTypeAdapterFactory;
import com.google.gson.internal.bind.ObjectTypeAdapter;
import com.google.gson.reflect.TypeToken;

public final class NumberTypeAdapter implements TypeAdapterFactory {
    private final TypeAdapterFactory delegate;

    public NumberTypeAdapter(ToNumberStrategy objectToNumberStrategy) {
        delegate = ObjectTypeAdapter.getFactory(objectToNumberStrategy);
    }

    public NumberTypeAdapter(ConstructorConstructor constructorConstructor) {
        delegate = new CollectionTypeAdapterFactory(constructorConstructor);
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        return delegate.create(gson, type);
    }
}
