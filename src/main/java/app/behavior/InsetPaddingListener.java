/*
 * Adds the top value of insets.getInsets(7) to a view's base top padding, and to its base height
 * when that height is not negative, then returns the insets unchanged; ScrollOffsetBehavior also
 * uses it to hold a laid-out top and left.
 */
package app.behavior;

import android.view.View;
import android.view.ViewGroup;

import q0.p_2;
import androidx.core.view.WindowInsetsCompat;

public final class InsetPaddingListener implements p_2 {
    /**
     * 作为监听器时为视图的基础高度（小于 0 时不改高度）；作为偏移辅助时记录布局后的顶部位置
     */
    public int height;
    /**
     * 作为监听器时为视图的基础顶部内边距；作为偏移辅助时记录布局后的左侧位置
     */
    public int paddingTop;
    public final View view;

    /**
     * Leaves height and paddingTop at 0, the state in which ScrollOffsetBehavior creates it before
     * filling both fields.
     */
    public InsetPaddingListener(View view) {
        this.view = view;
    }

    public InsetPaddingListener(View view,int height, int paddingTop){
        this.height = height;
        this.view = view;
        this.paddingTop = paddingTop;
    }

    @Override
    public WindowInsetsCompat h(View v, WindowInsetsCompat insets) {
        int statusBarHeight = insets.getInsets(7).top;
        // Example: height 56 and a top inset of 24 give a layout height of 80, while height -1
        // leaves the layout params untouched.
        if (height >= 0) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = height + statusBarHeight;
            view.setLayoutParams(layoutParams);
        }
        view.setPadding(view.getPaddingLeft(), paddingTop + statusBarHeight,
                view.getPaddingRight(), view.getPaddingBottom());
        return insets;
    }
}
