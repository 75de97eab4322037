/*
 * Encodes a RolloutVariant as two named fields, rolloutId then variantId, through a Firebase
 * ObjectEncoderContext, using the shared INSTANCE.
 */
package app.crash.report;

import java.io.IOException;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class RolloutVariantEncoder implements ObjectEncoder {

  public static final RolloutVariantEncoder INSTANCE = new RolloutVariantEncoder();

  public static final FieldDescriptor rolloutIdKey = FieldDescriptor
      .of("rolloutId");

  public static final FieldDescriptor variantIdKey = FieldDescriptor
      .of("variantId");

  @Override
  public void encode(Object object, Object encoderContext) throws IOException {
    // Casts go through RolloutBase to RolloutVariant. Any other argument type throws before
    // anything is added.
    final RolloutBase data = (RolloutBase) object;
    final ObjectEncoderContext encoder = (ObjectEncoderContext) encoderContext;
    final RolloutVariant variant = (RolloutVariant) data;
    encoder.add(rolloutIdKey, variant.rolloutId);
    encoder.add(variantIdKey, variant.variantId);
  }
}
