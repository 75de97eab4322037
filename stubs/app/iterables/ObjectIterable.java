/* Stands in for kotlin.sequences.Sequence, for the bundled copy of the sequence classes in
 * app.iterables. */
package app.iterables;

import java.util.Iterator;

public interface ObjectIterable {
    Iterator iterator();
}
