/*
 * Holds a versioned map from placement names to AdPlacementConfig and answers whether a placement
 * may show an ad. isPlacementEnabled, and hasVisibleAd through it, look the name up in the map
 * first and use a fixed two-name set only when the map has no entry for it.
 */
package app.policy;

import kotlin.jvm.internal.Intrinsics;

import flow.CameraSelectorKeys;
import kotlin.collections.SetsKt;

import java.util.Map;
import java.util.Set;

public final class AdConfig {
    public static final Set alwaysOnPlacements;
    /**
     * DEFAULT pairs the map from CameraSelectorKeys.EMPTY with version 0.
     */
    public static final AdConfig DEFAULT = new AdConfig(CameraSelectorKeys.EMPTY, 0);
    public final Map placements;
    public final int version;

    static {
        alwaysOnPlacements = SetsKt.setOf(new String[]{"banner_home_feed", "banner_records_bottom"});
    }

    public AdConfig(Map map, int i) {
        Intrinsics.checkNotNullParameter(map, "placements");
        this.placements = map;
        this.version = i;
    }

    // a configured placement decides by itself; otherwise the built-in set applies
    public final boolean isPlacementEnabled(String str) {
        // Example: with no entry for "banner_home_feed" the result is true from the built-in set,
        // but an entry for it whose enabled is false turns it off; a name that is neither
        // configured nor in the set gives false.
        AdPlacementConfig adPlacementConfig = (AdPlacementConfig) this.placements.get(str);
        if (adPlacementConfig != null) {
            return adPlacementConfig.enabled;
        }
        return alwaysOnPlacements.contains(str);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AdConfig)) {
            return false;
        }
        AdConfig adConfig = (AdConfig) other;
        return Intrinsics.areEqual(this.placements, adConfig.placements) && this.version == adConfig.version;
    }

    public final int hashCode() {
        return Integer.hashCode(this.version) + (this.placements.hashCode() * 31);
    }

    public final String toString() {
        return "AdConfig(placements=" + this.placements + ", version=" + this.version + ")";
    }

    /** The banner callers' name for {@link #isPlacementEnabled}. */
    public final boolean hasVisibleAd(String placement) {
        return isPlacementEnabled(placement);
    }
}
