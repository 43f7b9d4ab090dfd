/*
 * Declares one method, C, that takes no arguments and returns an Object.
 */
package z3;

public interface m_2 {
    Object C();
}
