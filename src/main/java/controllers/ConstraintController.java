/*
 * Wraps a WorkManager constraint controller together with its tracker. hasConstraint asks whether
 * a work spec uses the constraint, and isConstrained judges a value. Tracker.readState reads that
 * value from the system, so a caller reads a state and then hands it to isConstrained.
 */
package controllers;

import shared.WorkSpec;

/** WorkManager's ConstraintController under its shrunk name; the real controller decides. */
public class ConstraintController {
    public final Tracker tracker;
    private final androidx.work.impl.constraints.controllers.ConstraintController<Object> controller;

    @SuppressWarnings("unchecked")
    ConstraintController(androidx.work.impl.constraints.trackers.ConstraintTracker<?> tracker, androidx.work.impl.constraints.controllers.ConstraintController<?> controller) {
        this.tracker = new Tracker(tracker);
        // The unchecked cast lets isConstrained take a plain Object; the value passed must be of
        // the type the wrapped controller's tracker reports.
        this.controller = (androidx.work.impl.constraints.controllers.ConstraintController<Object>) controller;
    }

    public boolean hasConstraint(WorkSpec workSpec) {
        return controller.hasConstraint(workSpec.spec);
    }

    public boolean isConstrained(Object value) {
        return controller.isConstrained(value);
    }

    @Override
    public String toString() {
        return controller.getClass().getSimpleName();
    }

    /** The tracker a controller reads its current value from. */
    public static final class Tracker {
        private final androidx.work.impl.constraints.trackers.ConstraintTracker<?> tracker;

        Tracker(androidx.work.impl.constraints.trackers.ConstraintTracker<?> tracker) {
            this.tracker = tracker;
        }

        public Object readState() {
            return tracker.readSystemState();
        }
    }
}
