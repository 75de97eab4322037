/* Stands in for the kotlin-stdlib facade part that the bundled app.iterables.SequenceBase extends
 * (SequencesKt__SequencesKt, not public in kotlin-stdlib; its int argument is a class-merging
 * leftover); it declares nothing else. */
package app.iterables;

public abstract class SequenceFacadeBase {
    protected SequenceFacadeBase(int kind) {
    }
}
