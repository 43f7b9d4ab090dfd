/*
 * Sizes a four-column chip grid once its container has a width, then fills it through
 * ViewUtils.populateFlexboxTags and runs the shared refresh callback. The width holder doubles as
 * a done flag: run acts only while it is 0, so posting the task again after a successful run does
 * nothing.
 */
package app.inventory.ui;

import android.content.Context;

import com.google.android.flexbox.FlexboxLayout;
import com.cyrorio.cyravia.R;

import java.util.ArrayList;
import java.util.Set;

import app.barcode.SwitchDelegate;
import app.util.ViewUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ChipLayoutTask implements Runnable {
    public final Ref.IntRef widthHolder;
    public final SwitchDelegate binding;
    public final Ref.ObjectRef refreshRef;
    public final Context context;
    public final ArrayList labels;
    public final Set selection;
    public final float density;

    public ChipLayoutTask(FlexboxLayout flexboxLayout, Ref.IntRef widthHolder, SwitchDelegate binding, Ref.ObjectRef refreshRef, Context context, ArrayList labels, Set selection, float density) {
        this.widthHolder = widthHolder;
        this.binding = binding;
        this.refreshRef = refreshRef;
        this.context = context;
        this.labels = labels;
        this.selection = selection;
        this.density = density;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Ref.IntRef intHolder = this.widthHolder;
        if (intHolder.element == 0) {
            SwitchDelegate switchDelegate = this.binding;
            Context context = this.context;
            int dimensionPixelSize = context.getResources().getDimensionPixelSize(R.dimen.space_2);
            // Four columns minus four spacing units. A 1000 px container with 16 px spacing gives
            // (1000 - 64) / 4 = 234 px per chip.
            int width = (((FlexboxLayout) switchDelegate.target).getWidth() - (dimensionPixelSize * 4)) / 4;
            int minWidth = context.getResources().getDimensionPixelSize(R.dimen.touch_min);
            // touch_min is a floor for narrow containers. A 100 px container gives (100 - 64) / 4
            // = 9 px, which is replaced by touch_min.
            if (width < minWidth) {
                width = minWidth;
            }
            // Written before populating, so the holder passed along already holds the final width.
            intHolder.element = width;
            ViewUtils.populateFlexboxTags(this.binding, this.labels, this.context, intHolder, this.selection, this.refreshRef, this.density);
            // The refresh runs after the chips are added. If its ref is still unset, run throws
            // after populating.
            Object refreshSelection = this.refreshRef.element;
            if (refreshSelection != null) {
                ((Function0) refreshSelection).invoke();
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("refreshSelection");
                throw null;
            }
        }
    }
}
