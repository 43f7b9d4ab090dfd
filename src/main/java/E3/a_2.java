package E3;

import java.lang.reflect.Type;
import java.util.Objects;

import app.allocator.d_2;

/**
 * Holds a canonical {@link Type} together with its raw class and a cached hash.
 */
public final class a_2 {

  /**
   * Canonical form of the type passed in; equality and the cached hash are both based on it.
   */
  public final Type b;
  public final Class a;
  public final int c;

  /**
   * A null type throws NullPointerException before d_2.a is called.
   */
  public a_2(Type type) {
    this.b = d_2.a(Objects.requireNonNull(type));
    this.a = d_2.g(this.b);
    // Computed once, since b is final and never reassigned.
    this.c = this.b.hashCode();
  }

  @Override
  public final boolean equals(Object o) {
    return o instanceof a_2 && d_2.d(b,
        ((a_2) o).b);
  }

  @Override
  public final int hashCode() {
    return this.c;
  }

  @Override
  public final String toString() {
    return d_2.j(b);
  }
}
