/* Stands in for com.google.firebase.encoders.config.EncoderConfig under its obfuscated name (a =
 * registerEncoder), as the bundled app.rollout.RolloutBase calls it. */
package m7;

import com.google.firebase.encoders.ObjectEncoder;

public interface a_2 {
    a_2 a(Class type, ObjectEncoder encoder);
}
