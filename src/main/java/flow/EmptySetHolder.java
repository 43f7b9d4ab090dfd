package flow;

import java.util.Collections;
import java.util.Set;

/** Kotlin's emptySet() under the name its callers read. */
public final class EmptySetHolder {
    private EmptySetHolder() {}

    public static final Set INSTANCE = Collections.emptySet();
}
