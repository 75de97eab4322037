package app.iterables;

/**
 * Abstract base class. Its constructor always passes 0 to SequenceFacadeBase.
 */
public abstract class SequenceBase extends SequenceFacadeBase {
    protected SequenceBase() {
        super(0);
    }
}
