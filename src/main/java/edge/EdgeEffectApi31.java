package edge;

import android.widget.EdgeEffect;
import androidx.core.widget.EdgeEffectCompat;

/** AndroidX EdgeEffectCompat's API 31 calls under the name its caller uses. */
public final class EdgeEffectApi31 {
    private EdgeEffectApi31() {}

    public static float distance(EdgeEffect effect) { return EdgeEffectCompat.getDistance(effect); }

    public static float onPullDistance(EdgeEffect effect, float deltaDistance, float displacement) {
        return EdgeEffectCompat.onPullDistance(effect, deltaDistance, displacement);
    }
}
