/*
 * Abstract base for rollout records; its static initializer registers
 * RolloutAssignmentEncoder.INSTANCE on a new JsonDataEncoderBuilder when the class is first
 * initialized.
 */
package app.rollout;

import com.google.firebase.encoders.config.EncoderConfig;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

public abstract class RolloutBase {
    public static final int DEFAULT_KIND = 0;

    static {
        // Registers the same encoder for the base type and its implementation
        EncoderConfig registry = new JsonDataEncoderBuilder();
        // Creating a RolloutAssignment also runs this block, because a superclass is initialized
        // before its subclass.
        Class<RolloutBase> baseClass = RolloutBase.class;
        RolloutAssignmentEncoder encoder = RolloutAssignmentEncoder.INSTANCE;
        registry.registerEncoder(baseClass, encoder);
        registry.registerEncoder(RolloutAssignment.class, encoder);
    }
}
