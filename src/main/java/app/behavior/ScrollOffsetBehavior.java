/*
 * Lays out a child through the parent, records the child's resulting top and left in an
 * InsetPaddingListener, then offsets the child back to those recorded values. The helper is
 * created once, for the first child passed in, and reused on every later call.
 */
package app.behavior;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;



public abstract class ScrollOffsetBehavior extends d0.b_2 {
    public InsetPaddingListener offsetHelper;
    @Override
    public boolean g(CoordinatorLayout parent, View child, int layoutDirection) {
        layoutChild(parent, child, layoutDirection);
        if (offsetHelper == null){
            offsetHelper = new InsetPaddingListener(child);
        }
        // 记录布局完成后的顶部与左侧位置
        InsetPaddingListener helper = offsetHelper;
        View helperView = helper.view;
        helper.height = helperView.getTop();
        helper.paddingTop = helperView.getLeft();
        // 以零偏移把视图移回记录的位置
        InsetPaddingListener current = offsetHelper;
        View view = current.view;
        // The offset is the recorded top minus the current top; with a top of 120 just recorded it
        // is 0-(120-120)=0.
        int topOffset = 0 - (view.getTop() - current.height);
        view.offsetTopAndBottom(topOffset);
        view.offsetLeftAndRight(0 - (view.getLeft() - current.paddingTop));
        return true;
    }

    /**
     * Public and non-final, so a subclass may replace the layout step that g runs first.
     */
    public void layoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        parent.onLayoutChild(child, layoutDirection);
    }
}
