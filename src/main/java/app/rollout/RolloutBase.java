package app.rollout;

/**
 * Loading this class registers the encoder, so the registration runs before any encoding of either
 * type.
 */
public abstract class RolloutBase {
    public static final int DEFAULT_KIND = 0;

    static {
        // Registers the same encoder for the base type and its implementation
        m7.a_2 registry = new n7.d_2();
        Class<RolloutBase> baseClass = RolloutBase.class;
        RolloutAssignmentEncoder encoder = RolloutAssignmentEncoder.INSTANCE;
        // Both types map to the same encoder so a value reached through either class encodes the
        // same way.
        registry.a(baseClass, encoder);
        registry.a(RolloutAssignment.class, encoder);
    }
}
