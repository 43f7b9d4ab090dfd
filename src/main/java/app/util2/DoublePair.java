/*
 * Immutable pair of two double values, set once in the constructor.
 */
package app.util2;

public final class DoublePair {
  public final double first;

  public final double second;

  public DoublePair(double first, double second) {
    this.first = first;
    this.second = second;
  }
}
