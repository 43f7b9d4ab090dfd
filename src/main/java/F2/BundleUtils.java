package F2;

import android.os.Bundle;
import androidx.core.os.BundleKt;
import app.kotlin.collections.Pair;

/** AndroidX bundleOf(pairs) under the name its callers use. */
public final class BundleUtils {
    private BundleUtils() {}

    public static Bundle bundleOf(Pair[] pairs) {
        return BundleKt.bundleOf(Pair.toKotlin(pairs));
    }
}
