/*
 * Restyles the dialog's unit chips against the shared selection each time it is invoked, and keeps
 * no state of its own besides its three references. Each call walks every child of the binding's
 * FlexboxLayout, so chips added since the last call are styled as well.
 */
package app.inventory.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import com.cyrorio.cyravia.R;
import com.google.android.flexbox.FlexboxLayout;
import app.shared.ScanFeedback;
import compat.receiver.ColorCompat;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

/** Marks the unit chip whose text is the selected unit in the unit picker dialog (selected chip filled, the others plain). */
public final class UnitChipsUpdater implements Function0 {
    public final ScanFeedback binding;
    /**
     * This is a Kotlin Ref shared with the code that changes the selection, and its element is
     * read anew on each call.
     */
    public final Ref.ObjectRef selected;
    public final Context context;

    public UnitChipsUpdater(ScanFeedback binding, Ref.ObjectRef selected, Context context) {
        this.binding = binding;
        this.selected = selected;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        FlexboxLayout container = (FlexboxLayout) this.binding.container;
        // Both colors are resolved once per call and reused for every chip.
        int onBrand = ColorCompat.getColor(this.context, R.color.on_brand);
        int textPrimary = ColorCompat.getColor(this.context, R.color.text_primary);
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            if (child instanceof TextView) {
                TextView chip = (TextView) child;
                // The text must match exactly, including case. A null element matches no chip, so
                // every chip stays plain.
                boolean isSelected = chip.getText().toString().equals(this.selected.element);
                chip.setBackgroundResource(isSelected ? R.drawable.bg_stock_chip_selected : R.drawable.bg_stock_chip);
                chip.setTextColor(isSelected ? onBrand : textPrimary);
            }
        }
        return Unit.INSTANCE;
    }
}
