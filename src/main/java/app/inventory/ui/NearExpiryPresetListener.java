/*
 * Each click writes the dialog's choice into the shared Ref boxes and then redraws the chips from
 * those boxes. The constructor that is called fixes whether the listener acts as a preset chip or
 * as the custom chip, and the two constructors take their arguments in different orders. Because
 * mode and presetDays are mutable Ref boxes, a listener holding the same box sees the change.
 */
package app.inventory.ui;

import android.view.View;
import android.widget.EditText;
import com.cyrorio.cyravia.ui.inventory.ProductEditFragment;
import java.util.List;
import app.common.SettingsRowBinding;
import kotlin.jvm.internal.Ref;
import productedit.StocktakeRowData;

/**
 * Clicks of the near-expiry dialog's chips. A preset chip selects PRESET with its days; the custom
 * chip selects CUSTOM and fills the input with the saved custom days (the default days when there
 * are none). Both then restyle the chips through ProductEditFragment.updateUnitChips.
 */
public final class NearExpiryPresetListener implements View.OnClickListener {
    /**
     * Holds a StocktakeRowData value; the click overwrites it.
     */
    public final Ref.ObjectRef mode;
    public final Ref.IntRef presetDays;
    /**
     * For a preset chip this is the chip's own number of days; for the custom chip it is the saved
     * custom days, which may be zero or less.
     */
    public final int days;
    public final ProductEditFragment fragment;
    public final List presets;
    public final SettingsRowBinding binding;
    public final int defaultDays;
    /**
     * Set only by the constructor that was used, so one instance never switches between the two
     * behaviours.
     */
    public final boolean custom;

    public NearExpiryPresetListener(Ref.ObjectRef mode, Ref.IntRef presetDays, int presetValue, ProductEditFragment fragment, List presets, SettingsRowBinding binding, int defaultDays) {
        this.mode = mode;
        this.presetDays = presetDays;
        this.days = presetValue;
        this.fragment = fragment;
        this.presets = presets;
        this.binding = binding;
        this.defaultDays = defaultDays;
        this.custom = false;
    }

    /**
     * The argument order differs from the preset constructor, so check the order carefully at each
     * call site.
     */
    public NearExpiryPresetListener(Ref.ObjectRef mode, SettingsRowBinding binding, int customDays, int defaultDays, ProductEditFragment fragment, List presets, Ref.IntRef presetDays) {
        this.mode = mode;
        this.presetDays = presetDays;
        this.days = customDays;
        this.fragment = fragment;
        this.presets = presets;
        this.binding = binding;
        this.defaultDays = defaultDays;
        this.custom = true;
    }

    @Override
    public final void onClick(View view) {
        if (this.custom) {
            this.mode.element = StocktakeRowData.CUSTOM;
            EditText input = (EditText) this.binding.input;
            // A saved value of zero or less falls back to the default, so days 0 with defaultDays
            // 7 writes "7". The custom branch leaves presetDays unchanged.
            input.setText(String.valueOf(this.days > 0 ? this.days : this.defaultDays));
            // Puts the cursor after the text so that typing appends to the number.
            input.setSelection(input.getText().length());
        } else {
            this.mode.element = StocktakeRowData.PRESET;
            // A preset click leaves the custom input's text as it is.
            this.presetDays.element = this.days;
        }
        // The restyle runs after both branches, so the chips always reflect the mode just set.
        ProductEditFragment.updateUnitChips(this.fragment, this.presets, this.binding, this.mode, this.presetDays, this.defaultDays);
    }
}
