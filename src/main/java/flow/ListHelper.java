package flow;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.ArraysKt;

/** Kotlin's array-to-list helpers (toMutableList, listOf) under the name and member names its callers use. */
public final class ListHelper {
    private ListHelper() {}

    public static ArrayList toMutableArrayList(Object[] array) { return new ArrayList(ArraysKt.asList(array)); }

    public static List toList(Object[] array) { return ArraysKt.toList(array); }
}
