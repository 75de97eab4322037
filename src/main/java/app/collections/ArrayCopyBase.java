/*
 * Empty abstract subclass of AbstractCollectionBase that adds no members.
 */
package app.collections;

public abstract class ArrayCopyBase extends AbstractCollectionBase {
}
