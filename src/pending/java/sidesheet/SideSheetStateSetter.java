/*
 * Applies a requested state to a side sheet as a ViewAction. The states 1 and 2 are refused with
 * an exception. Otherwise, when the behavior's p reference holds a view, a LoginPostTask built
 * with the state is either run at once or posted to that view; with no view, the state goes
 * straight to the behavior's r method. applyState returns true on every path that does not throw.
 */
package sidesheet;

import login.LoginPostTask;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;
import java.util.WeakHashMap;

import textutil.StringBuilders;
import viewaction.ViewAction;

public final class SideSheetStateSetter implements ViewAction {
    public final int state;
    public final SideSheetBehavior behavior;

    public SideSheetStateSetter(SideSheetBehavior sideSheetBehavior, int state) {
        this.behavior = sideSheetBehavior;
        this.state = state;
    }

    @Override
    public final boolean applyState(View view) {
        int targetState = this.state;
        if (targetState == 1 || targetState == 2) {
            // For state 1 the message reads STATE_DRAGGING and for state 2 STATE_SETTLING, each
            // followed by "should not be set externally."
            throw new IllegalArgumentException(StringBuilders.appendAll(new StringBuilder("STATE_"), targetState == 1 ? "DRAGGING" : "SETTLING", " should not be set externally."));
        }
        SideSheetBehavior sideSheetBehavior = this.behavior;
        Reference reference = sideSheetBehavior.p;
        if (reference != null && reference.get() != null) {
            View child = (View) sideSheetBehavior.p.get();
            LoginPostTask settleTask = new LoginPostTask(targetState, 2, sideSheetBehavior);
            ViewParent parent = child.getParent();
            // Posted only while a layout pass is pending and the sheet is attached; otherwise run at once
            if (parent != null && parent.isLayoutRequested()) {
                if (child.isAttachedToWindow()) {
                    child.post(settleTask);
                    return true;
                }
            }
            settleTask.run();
        } else {
            sideSheetBehavior.r(targetState);
        }
        return true;
    }
}
