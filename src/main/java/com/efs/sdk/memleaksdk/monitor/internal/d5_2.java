package com.efs.sdk.memleaksdk.monitor.internal;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;

/** Kotlin's compareBy(selector) comparison (compareValues of the selected keys) under the shrunk name its callers use. */
public final class d5_2 {
    private d5_2() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static int a(Function1 selector, Object first, Object second) {
        return ComparisonsKt.compareValues((Comparable) selector.invoke(first), (Comparable) selector.invoke(second));
    }
}
