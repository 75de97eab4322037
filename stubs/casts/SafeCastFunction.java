/* Stands in for the safe-cast lambda an AbstractCoroutineContextKey is built with (a Kotlin
 * function of one argument that returns the element as the key's type, or null). */
package casts;

import kotlin.jvm.functions.Function1;

public interface SafeCastFunction extends Function1 {
}
