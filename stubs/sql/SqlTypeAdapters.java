/* Stands in for Gson 2.8.9's internal.sql.SqlTypesSupport under the name the bundled app.gson.Gson
 * uses: its fields are Gson's own. */
package sql;

import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.sql.SqlTypesSupport;

public final class SqlTypeAdapters {
    public static final boolean SUPPORTS_SQL_TYPES = SqlTypesSupport.SUPPORTS_SQL_TYPES;
    public static final TypeAdapterFactory DATE_FACTORY = SqlTypesSupport.DATE_FACTORY;
    public static final TypeAdapterFactory TIME_FACTORY = SqlTypesSupport.TIME_FACTORY;
    public static final TypeAdapterFactory TIMESTAMP_FACTORY = SqlTypesSupport.TIMESTAMP_FACTORY;

    private SqlTypeAdapters() {
    }
}
