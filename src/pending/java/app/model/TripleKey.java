/*
 * A value type over three fields compared null-safely with Objects.equals; hashCode XORs the three
 * field hashes.
 */
package app.model;

import java.util.Objects;

/**
 * 三元组值对象，第三项可为空
 */
public final class TripleKey {
 public final T3.b_2 first;
 public final T3.b_2 second;
 public final T3.c_2 third;
 public TripleKey(T3.b_2 first, T3.b_2 second, T3.c_2 third) {
     this.first = first;
     this.second = second;
     this.third = third;
 }
 @Override
 public final boolean equals(Object another) {
     if (!(another instanceof TripleKey other)) return false;
     if (!Objects.equals(first, other.first)) return false;
     if (!Objects.equals(second, other.second)) return false;
     if (!Objects.equals(third, other.third)) return false;
     return true;
 }
 @Override
 public final int hashCode() {
     // XOR ignores order, so a key with first and second swapped gets the same hash but is not
     // equal; a null field adds 0.
     return Objects.hashCode(first) ^ Objects.hashCode(second) ^ Objects.hashCode(third);
 }
 @Override
 public final String toString() {
     // For third only its field a is printed, or the text null when third is null.
     return "[ " + first + " , " + second + " : " + (third == null ? "null" : third.a) + " ]";
 }
}
