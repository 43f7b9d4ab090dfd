/*
 * Gives three static names to one Hilt check,
 * FragmentGetContextFix.isFragmentGetContextFixDisabled, for the context passed in.
 */
package support;

import android.content.Context;
import dagger.hilt.android.flags.FragmentGetContextFix;

/** Hilt's FragmentGetContextFix.isFragmentGetContextFixDisabled under the names the generated fragments use. */
public final class ContextUtils {
    private ContextUtils() {}

    /**
     * All three methods make the same call, so for one context they always return the same value.
     */
    public static boolean needsContextFix(Context context) { return FragmentGetContextFix.isFragmentGetContextFixDisabled(context); }

    public static boolean isGetContextFixDisabled(Context context) { return FragmentGetContextFix.isFragmentGetContextFixDisabled(context); }

    public static boolean isHiltContext(Context context) { return FragmentGetContextFix.isFragmentGetContextFixDisabled(context); }
}
