package app.iterables;

import e6.BindingAdapters;

/**
 * Abstract base class. Its constructor always passes 0 to BindingAdapters.
 */
public abstract class SequenceBase extends BindingAdapters {
    protected SequenceBase() {
        super(0);
    }
}
