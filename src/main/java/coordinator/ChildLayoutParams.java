package coordinator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/** CoordinatorLayout.LayoutParams under its shrunk name; getBehavior()/setBehavior() reach the child's attached behavior. */
public class ChildLayoutParams extends CoordinatorLayout.LayoutParams {
    public ChildLayoutParams(int width, int height) {
        super(width, height);
    }
}
