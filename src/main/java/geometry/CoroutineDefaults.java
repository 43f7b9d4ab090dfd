package geometry;

import com.google.zxing.common.detector.MathUtils;

/** ZXing's MathUtils under its shrunk name. */
public final class CoroutineDefaults {
    private CoroutineDefaults() {
    }

    public static float distance(int aX, int aY, int bX, int bY) {
        return MathUtils.distance(aX, aY, bX, bY);
    }
}
