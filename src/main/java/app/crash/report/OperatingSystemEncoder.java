/*
 * Writes an OperatingSystem into a Firebase encoder context as four named fields: platform,
 * version, buildVersion and jailbroken, in that order. All callers share the one stateless
 * INSTANCE.
 */
package app.crash.report;

import java.io.IOException;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class OperatingSystemEncoder implements ObjectEncoder {

  public static final OperatingSystemEncoder INSTANCE = new OperatingSystemEncoder();

  /**
   * These descriptor names become the keys in the encoded output, so renaming one changes the
   * written format.
   */
  public static final FieldDescriptor platformKey = FieldDescriptor
      .of("platform");

  public static final FieldDescriptor versionKey = FieldDescriptor
      .of("version");

  public static final FieldDescriptor buildVersionKey = FieldDescriptor
      .of("buildVersion");

  public static final FieldDescriptor jailbrokenKey = FieldDescriptor
      .of("jailbroken");

  @Override
  public void encode(Object object, Object encoderContext) throws IOException {
    // The argument is cast first to PlatformInfoBase and then to OperatingSystem. Any other type
    // throws ClassCastException before a field is added.
    final PlatformInfoBase data = (PlatformInfoBase) object;
    final ObjectEncoderContext encoder = (ObjectEncoderContext) encoderContext;
    final OperatingSystem operatingSystem = (OperatingSystem) data;
    encoder.add(platformKey, operatingSystem.platform);
    encoder.add(versionKey, operatingSystem.version);
    encoder.add(buildVersionKey, operatingSystem.buildVersion);
    encoder.add(jailbrokenKey, operatingSystem.jailbroken);
  }
}
