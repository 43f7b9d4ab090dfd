package collections;

import java.util.Set;
import kotlin.collections.SetsKt;

/** Kotlin's empty set (kotlin.collections.EmptySet) under the name its caller uses. */
public final class EmptyValueSet {
    private EmptyValueSet() {}

    public static final Set INSTANCE = SetsKt.emptySet();
}
