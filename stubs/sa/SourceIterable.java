/* Stands in for the sequence type a bundled app.iterables.TransformingIterable maps over
 * (kotlin.sequences.Sequence). */
package sa;

import app.iterables.ObjectIterable;

public interface SourceIterable extends ObjectIterable {
}
