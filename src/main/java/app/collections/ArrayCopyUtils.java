/*
 * Copies a slice of one object array into another after checking that neither array is null. The
 * copy itself is done by System.arraycopy.
 */
package app.collections;

import base.KotlinCollectionBase;
import kotlin.jvm.internal.Intrinsics;

public abstract class ArrayCopyUtils extends KotlinCollectionBase {

    public static final void copyRange(final int destinationOffset, final int startIndex, final int endIndex, final Object[] source, final Object[] destination) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        Intrinsics.checkNotNullParameter(destination, "destination");
        // The length is endIndex minus startIndex, so endIndex is exclusive. System.arraycopy
        // copies overlapping ranges within one array correctly, which the in-place shifts in
        // RingBufferList depend on.
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
    }
}
