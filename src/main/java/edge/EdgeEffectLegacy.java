package edge;

import android.widget.EdgeEffect;

/** EdgeEffect.onPull(delta, displacement) (before API 31) under the name its caller uses. */
public final class EdgeEffectLegacy {
    private EdgeEffectLegacy() {}

    public static void onPull(EdgeEffect effect, float deltaDistance, float displacement) { effect.onPull(deltaDistance, displacement); }
}
