/* Stands in for the kotlin-stdlib facade part that the bundled app.collections.ArrayCopyUtils
 * extends (ArraysKt___ArraysJvmKt's superclass); it declares nothing. */
package base;

public abstract class KotlinCollectionBase {
}
