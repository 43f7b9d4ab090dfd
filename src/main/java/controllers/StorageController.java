/*
 * Pairs a NetworkState tracker with WorkManager's not-roaming network controller; the same tracker
 * object feeds both the base class's Tracker and the controller.
 */
package controllers;

import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.constraints.controllers.NetworkNotRoamingController;
import androidx.work.impl.constraints.trackers.ConstraintTracker;

/** WorkManager's NetworkNotRoamingController under its shrunk name. */
public class StorageController extends ConstraintController {
    public StorageController(ConstraintTracker<NetworkState> tracker) {
        super(tracker, new NetworkNotRoamingController(tracker));
    }
}
