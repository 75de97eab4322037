/*
 * Immutable holder of a user identifier string, equal and hashed by that string alone.
 */
package app.crash.report;

public final class User extends UserBase {
  public final String identifier;

  public User(String identifier) {
    this.identifier = identifier;
  }

  public boolean equals(Object o) {
    if (o == this)
      return true; 
    if (o instanceof UserBase) {
      final User that = (User) o;
      return this.identifier.equals(that.identifier);
    } 
    return false;
  }

  /**
   * For identifier "a" (hash 97) this gives 1000003 ^ 97 = 999970.
   */
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.identifier.hashCode();
    return h;
  }

  public String toString() {
    return "User{identifier=" + this.identifier + "}";
  }
}
