package hashing;

import java.util.List;
import java.util.Objects;

/** Shared hashCode steps of value classes. */
public final class HashCodes {
    private HashCodes() {
    }

    /** (acc + value) * mult */
    public static int combine(int value, int acc, int mult) {
        return (acc + Integer.hashCode(value)) * mult;
    }

    /** (acc + hash of list) * mult */
    public static int hashList(List list, int acc, int mult) {
        return (acc + Objects.hashCode(list)) * mult;
    }
}
