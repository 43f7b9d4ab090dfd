package S1;

import java.util.Objects;

/** Shared hashCode step of the inventory value classes. */
public final class HashSupport {
    private HashSupport() {
    }

    /** (acc + hash of o) * mult */
    public static int hashObject(Object o, int acc, int mult) {
        return (acc + Objects.hashCode(o)) * mult;
    }
}
