package c8;

/**
 * A settings key object: its text is the key its value is stored under.
 */
public final class PreferenceKey {
    public final int kind;
    public final int flags;

    public PreferenceKey(int kind, int flags) {
        this.kind = kind;
        this.flags = flags;
    }

    @Override
    public String toString() {
        return "TIMER";
    }
}
