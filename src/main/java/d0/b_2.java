package d0;

import android.view.View;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

/** AndroidX {@link CoordinatorLayout.Behavior} under the short names its subclasses use: g = onLayoutChild. */
public abstract class b_2 extends CoordinatorLayout.Behavior {
    public boolean g(CoordinatorLayout parent, View child, int layoutDirection) {
        return super.onLayoutChild(parent, child, layoutDirection);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        return g(parent, child, layoutDirection);
    }
}
