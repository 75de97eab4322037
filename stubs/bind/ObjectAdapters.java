/* Stands in for three factories of Gson 2.8.9's internal.bind package under the names the bundled
 * app.gson.Gson uses: ObjectTypeAdapter's factory for ToNumberPolicy.DOUBLE, DateTypeAdapter's and
 * ArrayTypeAdapter's. They are Gson's own. */
package bind;

import com.google.gson.ToNumberPolicy;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.bind.ArrayTypeAdapter;
import com.google.gson.internal.bind.DateTypeAdapter;
import com.google.gson.internal.bind.ObjectTypeAdapter;

public final class ObjectAdapters {
    public static final TypeAdapterFactory THROWING_OBJECT_FACTORY = ObjectTypeAdapter.getFactory(ToNumberPolicy.DOUBLE);
    public static final TypeAdapterFactory DATE_FACTORY = DateTypeAdapter.FACTORY;
    public static final TypeAdapterFactory ARRAY_FACTORY = ArrayTypeAdapter.FACTORY;

    private ObjectAdapters() {
    }
}
