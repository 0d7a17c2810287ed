/*
 * Immutable value naming an encoding; two instances are equal exactly when their non-null names
 * are equal.
 */
package app.transport;

public final class Encoding {
  public final String name;

  public Encoding(String name) {
    // Rejecting null here lets equals and hashCode call methods on name without further checks.
    if (name == null) {
      throw new NullPointerException("name is null");
    }
    this.name = name;
  }

  public static Encoding of(String name) {
    return new Encoding(name);
  }

  public String getName() {
    return name;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof Encoding)) return false;

    Encoding encoding = (Encoding)o;

    return name.equals(encoding.name);
  }

  @Override
  public int hashCode() {
    return name.hashCode() ^ 1000003;
  }

  @Override
  public String toString() {
    // For the name proto this yields Encoding{name="proto"}.
    return "Encoding{" +
            "name=\"" + name + "\"" +
            "}";
  }
}
