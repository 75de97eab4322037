/*
 * Encodes a User as one field, identifier, through a Firebase ObjectEncoderContext using the
 * shared stateless INSTANCE.
 */
package app.crash.report;

import java.io.IOException;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class UserEncoder implements ObjectEncoder {

  public static final UserEncoder INSTANCE = new UserEncoder();

  public static final FieldDescriptor identifierKey = FieldDescriptor
      .of("identifier");

  @Override
  public void encode(Object object, Object encoderContext) throws IOException {
    // The argument is cast to UserBase and then to User. A non-User argument throws
    // ClassCastException before anything is written.
    final UserBase data = (UserBase) object;
    final ObjectEncoderContext encoder = (ObjectEncoderContext) encoderContext;
    final String identifier = ((User) data).identifier;
    encoder.add(identifierKey, identifier);
  }
}
