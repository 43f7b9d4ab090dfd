/*
 * Rebuilds the chip row from a list of labels each time it is invoked, replacing every existing
 * child of the container. Chip width is read from the shared width holder at render time; while
 * the holder is unset, chips wrap their text. Height and margins come from the dimension resolver.
 * Each chip gets a click listener built from the shared refresh and selection refs.
 */
package app.inventory.ui;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.cyrorio.cyravia.R;

import java.util.ArrayList;

import app.flexlayout.FlexItemLayoutParams;
import app.media.ActionClickListener2;
import app.shared.ScanFeedback;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ChipRenderer implements Function0 {
    public final ScanFeedback binding;
    public final ArrayList labels;
    public final Context context;
    public final Ref.IntRef widthHolder;
    public final ResourceFunction dimenResolver;
    public final Ref.ObjectRef refreshRef;
    public final Ref.ObjectRef selectionRef;

    public ChipRenderer(ScanFeedback binding, ArrayList labels, Context context, Ref.IntRef widthHolder, ResourceFunction dimenResolver, Ref.ObjectRef refreshRef, Ref.ObjectRef selectionRef) {
        this.binding = binding;
        this.labels = labels;
        this.context = context;
        this.widthHolder = widthHolder;
        this.dimenResolver = dimenResolver;
        this.refreshRef = refreshRef;
        this.selectionRef = selectionRef;
    }

    @Override
    public final Object invoke() {
        ScanFeedback scanFeedback = this.binding;
        FlexboxLayout container = (FlexboxLayout) scanFeedback.container;
        // Clearing first means that invoking again, for example once a width is known, replaces
        // the old chips instead of appending duplicates.
        container.removeAllViews();
        ArrayList labelList = this.labels;
        for (Object item : labelList) {
            String label = (String) item;
            // A null label throws here, leaving the chips built so far in the container.
            Intrinsics.checkNotNull(label);
            Context context = this.context;
            TextView textView = new TextView(context);
            textView.setText(label);
            // Unit 0 is pixels, matching the pixel value getDimension returns. Gravity 17 centers
            // the text both horizontally and vertically.
            textView.setTextSize(0, context.getResources().getDimension(R.dimen.text_m));
            textView.setGravity(17);
            textView.setClickable(true);
            textView.setFocusable(true);
            int width = this.widthHolder.element;
            Integer widthValue = Integer.valueOf(width);
            // A width of 0 or less counts as not yet measured, so -2 (wrap content) is used
            // instead.
            if (width <= 0) {
                widthValue = null;
            }
            int chipWidth = widthValue != null ? widthValue.intValue() : -2;
            ResourceFunction resolver = this.dimenResolver;
            int chipHeight = ((Number) resolver.invoke(Integer.valueOf(R.dimen.unit_chip_height))).intValue();
            ViewGroup.MarginLayoutParams marginLayoutParams = new FlexItemLayoutParams(chipWidth, chipHeight);
            // Half of space_2 on every side puts a full space_2 between neighbours. With n chips
            // of width (W - n·space_2) / n, the row fills exactly W; for example, 5 × 184 + 5 × 16
            // = 1000.
            int margin = ((Number) resolver.invoke(Integer.valueOf(R.dimen.space_2))).intValue() / 2;
            marginLayoutParams.setMargins(margin, margin, margin, margin);
            textView.setLayoutParams(marginLayoutParams);
            textView.setOnClickListener(new ActionClickListener2(this.refreshRef, label, this.selectionRef, 11));
            container.addView(textView);
        }
        return Unit.INSTANCE;
    }
}
