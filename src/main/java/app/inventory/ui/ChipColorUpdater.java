package app.inventory.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;
import com.cyrorio.cyravia.R;
import com.google.android.flexbox.FlexboxLayout;
import java.util.Set;
import app.barcode.SwitchDelegate;
import app.media.ColorPalette;
import compat.receiver.ColorCompat;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Colours the group chips of the group picker dialog: a chip whose tag (the group id) is in the
 * selection is tinted with the group's palette colour (brand when it has none) and gets white
 * text; the others are plain.
 */
public final class ChipColorUpdater implements Function0 {
    public final SwitchDelegate binding;
    public final Set selection;
    public final Context context;
    public final float density;

    public ChipColorUpdater(SwitchDelegate binding, Set selection, Context context, float density) {
        this.binding = binding;
        this.selection = selection;
        this.context = context;
        this.density = density;
    }

    @Override
    public final Object invoke() {
        FlexboxLayout container = (FlexboxLayout) this.binding.target;
        int textPrimary = ColorCompat.getColor(this.context, R.color.text_primary);
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            if (!(child instanceof TextView) || !(child.getTag() instanceof Long)) {
                continue;
            }
            TextView chip = (TextView) child;
            Long groupId = (Long) child.getTag();
            boolean isSelected = this.selection.contains(groupId);
            Integer color = ColorPalette.colorOf(groupId);
            int tint = color != null ? color.intValue() : ColorCompat.getColor(this.context, R.color.brand);
            chip.setSelected(isSelected);
            chip.setBackgroundTintList(isSelected ? ColorStateList.valueOf(tint) : null);
            chip.setTextColor(isSelected ? -1 : textPrimary);
        }
        return Unit.INSTANCE;
    }
}
