/*
 * Gives five names to one check: every method passes the context to Hilt's FragmentGetContextFix
 * and returns whether that fix is disabled, so for the same context all five always answer alike.
 */
package contexts;

import android.content.Context;
import dagger.hilt.android.flags.FragmentGetContextFix;

/** Hilt's FragmentGetContextFix.isFragmentGetContextFixDisabled under the names the generated fragments use. */
public final class ContextUtils {
    private ContextUtils() {}

    /**
     * Whatever the name says, the result is only the fix flag, not a test of the context's kind.
     */
    public static boolean isComponentContext(Context context) { return FragmentGetContextFix.isFragmentGetContextFixDisabled(context); }

    public static boolean isFallbackEnabled(Context context) { return FragmentGetContextFix.isFragmentGetContextFixDisabled(context); }

    public static boolean isHiltContext(Context context) { return FragmentGetContextFix.isFragmentGetContextFixDisabled(context); }

    public static boolean hasParentContext(Context context) { return FragmentGetContextFix.isFragmentGetContextFixDisabled(context); }

    public static boolean needsContextWrapper(Context context) { return FragmentGetContextFix.isFragmentGetContextFixDisabled(context); }
}
