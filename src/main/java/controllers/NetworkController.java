/*
 * Pairs a NetworkState tracker with WorkManager's metered-network controller, passing the same
 * tracker to both the base class and the controller.
 */
package controllers;

import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.constraints.controllers.NetworkMeteredController;
import androidx.work.impl.constraints.trackers.ConstraintTracker;

/** WorkManager's NetworkMeteredController under its shrunk name. */
public class NetworkController extends ConstraintController {
    public NetworkController(ConstraintTracker<NetworkState> tracker) {
        super(tracker, new NetworkMeteredController(tracker));
    }
}
