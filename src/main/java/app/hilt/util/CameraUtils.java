package app.hilt.util;

import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.camera.core.processing.TargetUtils;

import java.util.concurrent.Executor;

/** CameraX helpers under the name their caller (app.shared.TaggedHolder) uses: CameraXExecutors and TargetUtils. */
public final class CameraUtils {
    private CameraUtils() {}

    public static Executor mainThreadExecutor() {
        return CameraXExecutors.mainThreadExecutor();
    }

    public static String targetName(int target) {
        return TargetUtils.getHumanReadableName(target);
    }
}
