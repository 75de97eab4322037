/* Stands in for kotlin.jvm.internal.Ref.ObjectRef as the bundled app.flow code reads it (its
 * value under the name value): a variable shared between a suspended call and its collector. */
package refs;

public final class ObjectHolder {
    public Object value;
}
