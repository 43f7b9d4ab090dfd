package app.av;

import android.Manifest;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/** Whether a scan screen may start its camera again on resume: it is attached and holds the camera permission. */
public final class AVFrame {
    private AVFrame() {}

    public static boolean canResumeCamera(Fragment fragment) {
        return fragment.isAdded() && ContextCompat.checkSelfPermission(fragment.requireContext(), Manifest.permission.CAMERA) == 0;
    }
}
