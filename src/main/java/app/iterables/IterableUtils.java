/*
 * Static helper that drains a Kotlin Sequence into a List.
 */
package app.iterables;

import kotlin.collections.EmptyList;

import kotlin.collections.CollectionsKt;

import kotlin.sequences.Sequence;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class IterableUtils extends SequenceBase {
    public static final List collectToList(Sequence objectIterable) {
        List list;
        ArrayList arrayList = new ArrayList();
        Iterator it = objectIterable.iterator();
        while (it.hasNext()) {
            arrayList.add(it.next());
        }
        int size = arrayList.size();
        // The size picks the list type: 0 returns the shared EmptyList singleton, 1 a read-only
        // single-element list, and larger sizes the ArrayList itself.
        if (size == 0) {
            list = EmptyList.INSTANCE;
        } else if (size == 1) {
            list = CollectionsKt.listOf(arrayList.get(0));
        } else {
            list = arrayList;
        }
        return list;
    }
}
