/*
 * The on and off events share the mode box with the chip listeners through a Ref, and a second
 * box, lastMode, keeps what OFF replaced. This lets the switch be undone without losing a preset
 * or custom choice.
 */
package app.inventory.ui;

import com.cyrorio.cyravia.ui.common.IosSwitchView;
import com.cyrorio.cyravia.ui.inventory.ProductEditFragment;
import java.util.List;
import app.common.SettingsRowBinding;
import app.media.IosSwitchChangeListener;
import kotlin.jvm.internal.Ref;
import productedit.StocktakeRowData;

/**
 * The near-expiry dialog's "off" switch: switching it on selects OFF and remembers the mode it
 * replaced; switching it off brings that mode back (DEFAULT when none). Then the chips are restyled.
 */
public final class NearExpiryToggleListener implements IosSwitchChangeListener {
    public final Ref.ObjectRef mode;
    public final Ref.ObjectRef lastMode;
    public final ProductEditFragment fragment;
    public final List presets;
    public final SettingsRowBinding binding;
    public final Ref.IntRef presetDays;
    public final int defaultDays;

    public NearExpiryToggleListener(Ref.ObjectRef mode, Ref.ObjectRef lastMode, ProductEditFragment fragment, List presets, SettingsRowBinding binding, Ref.IntRef presetDays, int defaultDays) {
        this.mode = mode;
        this.lastMode = lastMode;
        this.fragment = fragment;
        this.presets = presets;
        this.binding = binding;
        this.presetDays = presetDays;
        this.defaultDays = defaultDays;
    }

    @Override
    public final void onSwitchChanged(IosSwitchView view, boolean checked) {
        if (checked) {
            // Without this guard, a second checked event while already OFF would store OFF in
            // lastMode, and switching off afterwards would leave the mode at OFF.
            if (this.mode.element != StocktakeRowData.OFF) {
                this.lastMode.element = this.mode.element;
            }
            this.mode.element = StocktakeRowData.OFF;
        } else {
            // For example, with PRESET active, switching on stores PRESET and sets OFF; switching
            // off restores PRESET. If nothing was ever stored, switching off gives DEFAULT.
            this.mode.element = this.lastMode.element != null ? this.lastMode.element : StocktakeRowData.DEFAULT;
        }
        // The chips are redrawn on both on and off, from the updated mode.
        ProductEditFragment.updateUnitChips(this.fragment, this.presets, this.binding, this.mode, this.presetDays, this.defaultDays);
    }
}
