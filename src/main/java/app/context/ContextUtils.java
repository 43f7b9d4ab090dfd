package app.context;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import androidx.fragment.app.Fragment;
import com.cyrorio.cyravia.R;
import dagger.hilt.android.flags.FragmentGetContextFix;
import kotlin.jvm.functions.Function0;

/** Hilt's FragmentGetContextFix.isFragmentGetContextFixDisabled under the name the generated fragments use; the camera permission dialog. */
public final class ContextUtils {
    private ContextUtils() {}

    public static boolean isGetContextFixDisabled(Context context) { return FragmentGetContextFix.isFragmentGetContextFixDisabled(context); }

    /**
     * Tells the user the camera permission was denied and offers the app's system settings page;
     * onClosed runs when the dialog goes away, either way.
     */
    public static void showPermissionDeniedDialog(Fragment fragment, Function0<?> onClosed) {
        Context context = fragment.requireContext();
        new AlertDialog.Builder(context)
                .setTitle(R.string.camera_permission_title)
                .setMessage(R.string.camera_permission_message)
                .setPositiveButton(R.string.camera_permission_settings, (dialog, which) -> context.startActivity(
                        new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null))))
                .setNegativeButton(R.string.cancel, null)
                .setOnDismissListener(dialog -> {
                    if (onClosed != null) {
                        onClosed.invoke();
                    }
                })
                .show();
    }

    /** True when the app holds the camera permission (the scan screen starts the camera only then). */
    public static boolean hasPermission(Fragment fragment) {
        return androidx.core.content.ContextCompat.checkSelfPermission(fragment.requireContext(), android.Manifest.permission.CAMERA) == android.content.pm.PackageManager.PERMISSION_GRANTED;
    }
}
