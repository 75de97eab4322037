package c8;

/**
 * A settings key object: its text is the key its value is stored under.
 */
public final class PreferenceKey {
    public PreferenceKey(int kind, int flags) {
    }

    @Override
    public String toString() {
        // Both constructor arguments are ignored, so every instance gives this one key.
        return "TIMER";
    }
}
