/*
 * Builds a map from a list of Pair objects and picks the map type by count. Zero pairs give the
 * shared EmptyMap instance, one pair gives an immutable singleton map, and more give an
 * insertion-ordered LinkedHashMap.
 */
package app.collections;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import internal.KotlinHelpers;
import tuples.Pair;

public abstract class MapsKt extends KotlinHelpers {

    /**
     * Pairs are inserted in list order, and put replaces an existing key. A later pair with an
     * equal first value therefore overwrites the earlier one but keeps its original position.
     */
    public static final void putAllPairs(ArrayList pairs, LinkedHashMap map) {
        for (Pair pair : (ArrayList<Pair>) pairs) {
            map.put(pair.first, pair.second);
        }
    }

    public static final Map pairsToMap(ArrayList pairs) {
        Map result;
        switch (pairs.size()) {
            case 0:
                result = EmptyMap.INSTANCE;
                return result;
            case 1:
                Pair pair = (Pair) pairs.get(0);
                Intrinsics.checkNotNullParameter(pair, "pair");
                // Collections.singletonMap is immutable, so callers cannot add to a one-pair
                // result.
                result = Collections.singletonMap(pair.first, pair.second);
                Intrinsics.checkNotNullExpressionValue(result, "singletonMap(pair.first, pair.second)");
                return result;
            default:
                // Initial capacity comes from KotlinHelpers.mapCapacity applied to the pair count.
                LinkedHashMap map = new LinkedHashMap<>(KotlinHelpers.mapCapacity(pairs.size()));
                putAllPairs(pairs, map);
                return map;
        }
    }
}
