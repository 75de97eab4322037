/*
 * Assembles the ordered list of JSON type adapter factories from the exclusion, field naming, long
 * and number settings plus caller-supplied factories, and keeps it as the unmodifiable factories
 * list. The order is JSON element and Object factories, the excluder, the caller's factories,
 * built-in scalar, atomic, date and SQL adapters, then array, class, collection, map, annotation,
 * enum and reflective factories. One ConstructorConstructor built from the instance creators feeds
 * the collection, map, annotation and reflective factories.
 */
package app.gson;

import com.google.gson.internal.bind.ArrayTypeAdapter;
import com.google.gson.internal.bind.DateTypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;

import com.google.gson.internal.$Gson$Types;
import com.google.gson.FieldNamingStrategy;
import com.google.gson.LongSerializationPolicy;
import com.google.gson.ToNumberPolicy;
import com.google.gson.ToNumberStrategy;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.JsonAdapterAnnotationTypeAdapterFactory;

import com.google.gson.internal.Excluder;

import com.google.gson.internal.ConstructorConstructor;

import java.util.concurrent.ConcurrentHashMap;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicLongArray;

import com.google.gson.internal.sql.SqlTypesSupport;

/**
 * Holds the ordered, unmodifiable list of type adapter factories.
 */
public final class Gson {
    public final List factories;

    public final boolean serializeNulls;
    public final ConstructorConstructor constructorConstructor;

    static {
        Type objectType = $Gson$Types.canonicalize(Object.class);
        $Gson$Types.getRawType(objectType);
        objectType.hashCode();
    }

    public Gson(Excluder  excluder,
                FieldNamingStrategy fieldNamingStrategy,
                HashMap instanceCreators,
                LongSerializationPolicy longSerializationPolicy, ArrayList typeAdapterFactories,
                ToNumberStrategy objectToNumberStrategy,
                ToNumberStrategy numberToNumberStrategy) {
        new ThreadLocal<>();
        new ConcurrentHashMap<>();

        constructorConstructor = new ConstructorConstructor(instanceCreators);


        serializeNulls = false;

        List factories = new ArrayList<>();

        factories.add(TypeAdapters.JSON_ELEMENT_FACTORY);
        // The DOUBLE policy gets Gson's shared object factory for DOUBLE; any other strategy gets an
        // object factory built from that strategy.
        factories.add(objectToNumberStrategy == ToNumberPolicy.DOUBLE
                ? com.google.gson.internal.bind.ObjectTypeAdapter.getFactory(ToNumberPolicy.DOUBLE)
                : com.google.gson.internal.bind.ObjectTypeAdapter.getFactory(objectToNumberStrategy));

        factories.add(excluder);

        // Add the user-supplied type adapter factories
        factories.addAll(typeAdapterFactories);

        // Add the core type adapters
        factories.add(TypeAdapters.STRING_FACTORY);
        factories.add(TypeAdapters.INTEGER_FACTORY);
        factories.add(TypeAdapters.BOOLEAN_FACTORY);
        factories.add(TypeAdapters.BYTE_FACTORY);
        factories.add(TypeAdapters.SHORT_FACTORY);
        // DEFAULT keeps the standard LONG adapter; any other policy swaps in merged adapter kind 1
        // for both long and Long.
        TypeAdapter longAdapter = longSerializationPolicy == LongSerializationPolicy.DEFAULT
                ? TypeAdapters.LONG
                : new ObjectTypeAdapter(1, null);
        factories.add(TypeAdapters.newFactory(long.class, Long.class, longAdapter));
        // Double and float get merged adapter kinds 2 and 3, each registered for both the
        // primitive and the boxed class.
        factories.add(TypeAdapters.newFactory(double.class, Double.class, new ObjectTypeAdapter(2, null)));
        factories.add(TypeAdapters.newFactory(float.class, Float.class, new ObjectTypeAdapter(3, null)));
        // LAZILY_PARSED_NUMBER reuses the shared objectTypeFactory, whose adapter came from the
        // no-argument constructor (kind 0, no argument); any other strategy gets a fresh factory
        // around a kind 0 adapter that carries that strategy.
        factories.add(numberToNumberStrategy == ToNumberPolicy.LAZILY_PARSED_NUMBER
                ? ObjectTypeAdapter.objectTypeFactory
                : new NumberAdapterFactory(new ObjectTypeAdapter(0, numberToNumberStrategy)));
        factories.add(TypeAdapters.CHARACTER_FACTORY);
        factories.add(TypeAdapters.STRING_BUILDER_FACTORY);
        // Kinds 4 and 5 receive longAdapter as their argument, so AtomicLong and AtomicLongArray
        // values follow the same long policy as plain longs.
        factories.add(TypeAdapters.newFactory(AtomicLong.class, new ObjectTypeAdapter(4, longAdapter)));
        factories.add(TypeAdapters.newFactory(AtomicLongArray.class, new ObjectTypeAdapter(5, longAdapter)));
        factories.add(TypeAdapters.ATOMIC_INTEGER_ARRAY_FACTORY);
        factories.add(TypeAdapters.ATOMIC_INTEGER_FACTORY);
        factories.add(TypeAdapters.ATOMIC_BOOLEAN_FACTORY);
        factories.add(TypeAdapters.STRING_BUFFER_FACTORY);
        factories.add(TypeAdapters.newFactory(BigDecimal.class, TypeAdapters.BIG_DECIMAL));
        factories.add(TypeAdapters.newFactory(BigInteger.class, TypeAdapters.BIG_INTEGER));
        factories.add(TypeAdapters.URL_FACTORY);
        factories.add(TypeAdapters.URI_FACTORY);
        factories.add(TypeAdapters.UUID_FACTORY);
        factories.add(TypeAdapters.CURRENCY_FACTORY);
        factories.add(TypeAdapters.LOCALE_FACTORY);
        factories.add(TypeAdapters.INET_ADDRESS_FACTORY);
        factories.add(TypeAdapters.BIT_SET_FACTORY);
        factories.add(DateTypeAdapter.FACTORY);
        factories.add(TypeAdapters.CALENDAR_FACTORY);

        // Add SQL type adapters (if available)
        if (SqlTypesSupport.SUPPORTS_SQL_TYPES) {
            factories.add(SqlTypesSupport.DATE_FACTORY);
            factories.add(SqlTypesSupport.TIME_FACTORY);
            factories.add(SqlTypesSupport.TIMESTAMP_FACTORY);
        }

        factories.add(ArrayTypeAdapter.FACTORY);
        factories.add(TypeAdapters.CLASS_FACTORY);

        factories.add(new com.google.gson.internal.bind.CollectionTypeAdapterFactory(constructorConstructor));

        factories.add(new com.google.gson.internal.bind.MapTypeAdapterFactory(constructorConstructor, false));

        // Kept in a local so that this same instance is both listed here and handed to the
        // reflective factory.
        JsonAdapterAnnotationTypeAdapterFactory jsonAdapterFactory = new JsonAdapterAnnotationTypeAdapterFactory(constructorConstructor);
        factories.add(jsonAdapterFactory);

        factories.add(TypeAdapters.ENUM_FACTORY);
        // Last entry; it receives the naming strategy, the excluder and the shared annotation
        // factory.
        factories.add(new com.google.gson.internal.bind.ReflectiveTypeAdapterFactory(constructorConstructor, fieldNamingStrategy, excluder,
                jsonAdapterFactory));
        // Wrapped so the list cannot be changed through this field; the local list is not kept
        // anywhere else.
        this.factories = Collections.unmodifiableList(factories);
    }

    @Override
    public String toString() {
        // The constructorConstructor is printed under the label instanceCreators, since it was
        // built from them.
        return "{serializeNulls:" + serializeNulls
                + ",factories:" + factories
                + ",instanceCreators:" + constructorConstructor
                + "}";
    }
}
