/*
 * Immutable value holding a platform code, an OS version, a build version and a jailbroken flag.
 * It is compared and hashed over all four fields, and OperatingSystemEncoder reads it field by
 * field.
 */
package app.crash.report;

public final class OperatingSystem extends PlatformInfoBase {
  public final int platform;

  public final String version;

  public final String buildVersion;

  public final boolean jailbroken;

  public OperatingSystem(int platform, String version, String buildVersion, boolean jailbroken) {
    this.platform = platform;
    this.version = version;
    this.buildVersion = buildVersion;
    this.jailbroken = jailbroken;
  }

  public boolean equals(Object o) {
    if (o == this)
      return true; 
    if (o instanceof PlatformInfoBase) {
      OperatingSystem that = (OperatingSystem)o;
      return (this.platform == that.platform && this.version
        .equals(that.version) && this.buildVersion
        .equals(that.buildVersion) && this.jailbroken == that
        .jailbroken);
    } 
    return false;
  }

  /**
   * Mixes the fields in turn: multiply by 1000003, then XOR in the field's hash. A boolean counts
   * as 1231 when true and 1237 when false, so the two jailbroken values hash differently. Starting
   * from 1, the first step gives 1000003 ^ platform.
   */
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.platform;
    h *= 1000003;
    h ^= this.version.hashCode();
    h *= 1000003;
    h ^= this.buildVersion.hashCode();
    h *= 1000003;
    h ^= (this.jailbroken ? 1231 : 1237);
    return h;
  }

  public String toString() {
    return "OperatingSystem{platform=" + this.platform + ", version=" + this.version + ", buildVersion=" + this.buildVersion + ", jailbroken=" + this.jailbroken + "}";
  }
}
