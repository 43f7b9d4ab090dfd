/*
 * Static pass-throughs to two View methods. One sets transition visibility; the other records
 * styleable attribute data, with coordinatorLayoutStyle as the default style attribute and 0 as
 * the default style resource.
 */
package app.compat;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.cyrorio.cyravia.R;

public abstract class CoordinatorCompat {
    public static void setTransitionVisibility(int visibility, View view) {
        view.setTransitionVisibility(visibility);
    }

    public static void saveAttributeDataForStyleable(CoordinatorLayout coordinatorLayout, Context context, int[] attrs, AttributeSet attributeSet, TypedArray typedArray) {
        coordinatorLayout.saveAttributeDataForStyleable(context, attrs, attributeSet, typedArray, R.attr.coordinatorLayoutStyle, 0);
    }
}
