/* Stands in for the mapping function a bundled app.iterables.TransformingIterable applies (a
 * Kotlin function of one argument). */
package s0;

import kotlin.jvm.functions.Function1;

public interface MappingFunction extends Function1 {
}
