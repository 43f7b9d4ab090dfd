/*
 * One-shot pre-draw callback. On the first pre-draw after registration it unregisters itself.
 * Then, only if the behavior's field a still equals expandedComponentId, it calls behavior.r with
 * the fab, the view, the fab's o.a and false.
 */
package app.transition;

import android.view.View;
import android.view.ViewTreeObserver;

import app.ui.ExpandableChildView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.transformation.ExpandableBehavior;

public final class ExpandablePreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final ExpandableBehavior behavior;
    public final int expandedComponentId;
    public final ExpandableChildView fab;
    public final View view;

    public ExpandablePreDrawListener(ExpandableBehavior expandableBehavior, View view, int expandedComponentId, ExpandableChildView expandableChildView) {
        this.behavior = expandableBehavior;
        this.view = view;
        this.expandedComponentId = expandedComponentId;
        this.fab = expandableChildView;
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public final boolean onPreDraw() {
        View view = this.view;
        // Removing the listener first means the check and call run once, even though the view
        // keeps drawing on later frames.
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        ExpandableBehavior expandableBehavior = this.behavior;
        // Only report the state change if the behavior is still in the expected state
        if (expandableBehavior.a == this.expandedComponentId) {
            // fab is cast both to View and to FloatingActionButton, so the ExpandableChildView
            // passed in must be a FloatingActionButton, or this line throws ClassCastException.
            expandableBehavior.r((View) this.fab, view, ((FloatingActionButton) this.fab).o.a, false);
        }
        // Returning false cancels the current drawing pass, as the OnPreDrawListener contract
        // defines.
        return false;
    }
}
