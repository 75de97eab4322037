/* Stands in for the kotlin-stdlib facade part that the bundled app.collections.ArrayCopyBase
 * extends; it declares nothing. */
package app.collections;

public abstract class AbstractCollectionBase {
}
