/*
 * Gathers static forwarders to AndroidX and Kotlin library calls so callers reach them through one
 * class, and holds no state.
 */
package app.util;

import android.os.Bundle;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.math.MathUtils;
import androidx.core.os.BundleKt;
import com.google.common.util.concurrent.ListenableFuture;
import kotlin.Pair;

/**
 * A shrinker-merged class of library statics: BundleKt.bundleOf, CallbackToFutureAdapter.getFuture and
 * MathUtils.clamp.
 */
public final class Room {
    private Room() {}

    public static Bundle bundleOf(Pair... pairs) { return BundleKt.bundleOf(pairs); }

    /**
     * App pairs are turned into Kotlin pairs first, because BundleKt.bundleOf takes only those.
     */
    public static Bundle bundleOf(app.kotlin.collections.Pair... pairs) { return BundleKt.bundleOf(app.kotlin.collections.Pair.toKotlin(pairs)); }

    public static <T> app.work.FutureResult<T> toFuture(CallbackToFutureAdapter.Resolver<T> resolver) { return new app.work.FutureResult<>(CallbackToFutureAdapter.getFuture(resolver)); }

    /**
     * Example: clamp(15, 0, 10) gives 10 and clamp(-3, 0, 10) gives 0.
     */
    public static int clamp(int value, int min, int max) { return MathUtils.clamp(value, min, max); }

    /**
     * Null for local or anonymous classes, which have no canonical name.
     */
    public static String canonicalName(Class<?> type) { return type.getCanonicalName(); }

    public static String canonicalName(kotlin.reflect.KClass<?> type) { return type.getQualifiedName(); }
}
