/*
 * Picks one of WorkManager's stock controllers for a tracker and hands both to the
 * ConstraintController base, so each instance answers by the picked controller's rules. The int
 * constructor chooses through controllerFor. The BatteryNotLowTracker constructor always builds a
 * battery-not-low controller.
 */
package controllers;

import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.constraints.controllers.BatteryChargingController;
import androidx.work.impl.constraints.controllers.BatteryNotLowController;
import androidx.work.impl.constraints.controllers.NetworkConnectedController;
import androidx.work.impl.constraints.controllers.NetworkUnmeteredController;
import androidx.work.impl.constraints.controllers.StorageNotLowController;
import androidx.work.impl.constraints.trackers.BatteryNotLowTracker;

/**
 * WorkManager's simple controllers merged under one shrunk name; the kind picks the constraint:
 * 0 charging, 2 network connected, 3 network unmetered, 4 storage not low; without a kind, battery not low.
 */
public class ConstraintTracker extends ConstraintController {
    @SuppressWarnings("unchecked")
    public ConstraintTracker(androidx.work.impl.constraints.trackers.ConstraintTracker<?> tracker, int kind) {
        // The tracker is cast to an Object-typed tracker before the switch. Kinds 2 and 3 cast it
        // again to a NetworkState tracker, so the caller must pass a network tracker for those
        // kinds.
        super(tracker, controllerFor((androidx.work.impl.constraints.trackers.ConstraintTracker<Object>) tracker, kind));
    }

    public ConstraintTracker(BatteryNotLowTracker tracker) {
        super(tracker, new BatteryNotLowController(tracker));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static androidx.work.impl.constraints.controllers.ConstraintController<?> controllerFor(androidx.work.impl.constraints.trackers.ConstraintTracker tracker, int kind) {
        switch (kind) {
            case 0:
                return new BatteryChargingController(tracker);
            case 2:
                return new NetworkConnectedController((androidx.work.impl.constraints.trackers.ConstraintTracker<NetworkState>) tracker);
            case 3:
                return new NetworkUnmeteredController((androidx.work.impl.constraints.trackers.ConstraintTracker<NetworkState>) tracker);
            case 4:
                return new StorageNotLowController(tracker);
            default:
                // Kind 1 and any value other than 0, 2, 3 or 4 end here, so construction fails
                // before the base constructor runs.
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
