package F2;

import android.view.View;
import androidx.viewbinding.ViewBindings;

/**
 * A shrinker-merged class that is not part of the ad SDK: o(id, root) is AndroidX ViewBindings.findChildViewById.
 * The app's own members merged into it (Q, v, w, x, z, b, c, q) are not library code and are not here.
 */
public final class p_2 {
    private p_2() {}

    public static <T extends View> T o(int id, View root) { return ViewBindings.findChildViewById(root, id); }

    /** AndroidX bundleOf(pairs). */
    public static android.os.Bundle b(kotlin.Pair... pairs) { return androidx.core.os.BundleKt.bundleOf(pairs); }

    /** The text of a handled shelf-life batch (merged app member), as util.UiUtils.handlingText. */
    public static String v(android.content.Context context, String reason, String note) { return util.UiUtils.handlingText(context, reason, note); }
}
