/* Stands in for the kotlin-stdlib facade part that the bundled app.iterables.SequenceBase extends
 * (its int argument is a class-merging leftover); it declares nothing else. */
package e6;

public abstract class BindingAdapters {
    protected BindingAdapters(int kind) {
    }
}
