package viewutil;

import android.os.Bundle;
import android.view.View;
import androidx.core.os.BundleKt;
import androidx.viewbinding.ViewBindings;
import kotlin.Pair;

/** AndroidX ViewBindings.findChildViewById (arguments id, root) and BundleKt.bundleOf under the name its callers use. */
public final class KtxUtils {
    private KtxUtils() {}

    public static <T extends View> T findChildViewById(int id, View root) { return ViewBindings.findChildViewById(root, id); }

    public static Bundle bundleOf(Pair... pairs) { return BundleKt.bundleOf(pairs); }

    public static Bundle bundleOf(app.kotlin.collections.Pair... pairs) { return BundleKt.bundleOf(app.kotlin.collections.Pair.toKotlin(pairs)); }
}
