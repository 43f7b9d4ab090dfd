package l5;

import java.util.List;

/** Kotlin's empty List (kotlin.collections.EmptyList.INSTANCE) under the short name its callers use: field a. */
public final class s_2 {
    public static final List a = kotlin.collections.CollectionsKt.emptyList();

    private s_2() {}
}
