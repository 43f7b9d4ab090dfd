/*
 * Reads WorkManager's four constraint trackers from a Trackers instance once and keeps them in
 * final fields.
 */
package trackers;

import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.constraints.trackers.BatteryNotLowTracker;
import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.constraints.trackers.Trackers;

/** WorkManager's Trackers under its shrunk name, with the trackers as fields. */
public class ConstraintTrackers {
    public final ConstraintTracker<Boolean> batteryChargingTracker;
    /**
     * Keeps the concrete BatteryNotLowTracker type, while the other fields use the generic
     * ConstraintTracker.
     */
    public final BatteryNotLowTracker batteryNotLowTracker;
    public final ConstraintTracker<Boolean> storageNotLowTracker;
    /**
     * Holds NetworkState values, where the other three trackers hold Boolean.
     */
    public final ConstraintTracker<NetworkState> networkStateTracker;

    /**
     * Each getter is called only here, and later changes to the Trackers instance do not reach
     * these fields.
     */
    public ConstraintTrackers(Trackers trackers) {
        this.batteryChargingTracker = trackers.getBatteryChargingTracker();
        this.batteryNotLowTracker = trackers.getBatteryNotLowTracker();
        this.storageNotLowTracker = trackers.getStorageNotLowTracker();
        this.networkStateTracker = trackers.getNetworkStateTracker();
    }
}
