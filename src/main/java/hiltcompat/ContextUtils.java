package hiltcompat;

import android.content.Context;
import dagger.hilt.android.flags.FragmentGetContextFix;

/** Hilt's FragmentGetContextFix.isFragmentGetContextFixDisabled under the name the generated fragments use. */
public final class ContextUtils {
    private ContextUtils() {}

    public static boolean isContextFixDisabled(Context context) { return FragmentGetContextFix.isFragmentGetContextFixDisabled(context); }
}
