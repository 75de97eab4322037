/*
 * Encodes a RolloutsState as a single field keyed assignments, not the Java field name
 * rolloutAssignments, and hands the whole list to the context.
 */
package app.crash.report;

import java.io.IOException;
import java.util.List;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class RolloutsStateEncoder implements ObjectEncoder {

  public static final RolloutsStateEncoder INSTANCE = new RolloutsStateEncoder();

  public static final FieldDescriptor assignmentsKey = FieldDescriptor
      .of("assignments");

  @Override
  public void encode(Object object, Object encoderContext) throws IOException {
    final RolloutStateBase data = (RolloutStateBase) object;
    final ObjectEncoderContext encoder = (ObjectEncoderContext) encoderContext;
    final List assignments = ((RolloutsState) data).rolloutAssignments;
    // How each list element is written depends on the encoders registered with the context, not on
    // this class.
    encoder.add(assignmentsKey, assignments);
  }
}
