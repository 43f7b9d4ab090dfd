package app.helpers;

import android.content.Context;
import dagger.hilt.android.flags.FragmentGetContextFix;

/** Hilt's FragmentGetContextFix.isFragmentGetContextFixDisabled under the name the generated fragment uses. */
public final class ContextUtils {
    private ContextUtils() {}

    /** Whether the fragment's context holds the camera permission. */
    public static boolean hasCameraPermission(androidx.fragment.app.Fragment fragment) {
        return androidx.core.content.ContextCompat.checkSelfPermission(fragment.requireContext(), android.Manifest.permission.CAMERA) == 0;
    }

    public static boolean isHiltWrapper(Context context) { return FragmentGetContextFix.isFragmentGetContextFixDisabled(context); }
}
