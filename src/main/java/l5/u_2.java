package l5;

import java.util.Set;

/** Kotlin's empty Set (kotlin.collections.EmptySet.INSTANCE) under the short name its callers use: field a. */
public final class u_2 {
    public static final Set a = kotlin.collections.SetsKt.emptySet();

    private u_2() {}
}
