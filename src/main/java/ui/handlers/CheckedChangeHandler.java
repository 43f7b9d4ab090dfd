package ui.handlers;

import android.widget.CompoundButton;
import android.widget.TextView;

import com.cyrorio.cyravia.ui.stocktake.StocktakeResultFragment;

import java.text.SimpleDateFormat;

import binding2.TextHolder;

/** Shared checked-change listener; {@code type} selects which target it updates. */
public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {
    /**
     * The type picks the branch, and target must have the type that branch casts to. Otherwise a
     * ClassCastException is raised only when the check changes.
     */
    public final int type;
    public final Object target;

    public CheckedChangeHandler(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.type) {
            case 0:
                TextHolder binding = (TextHolder) this.target;
                binding.text.setEnabled(z);
                // An unchecked state disables the view and dims it to 40% opacity.
                binding.text.setAlpha(z ? 1.0f : 0.4f);
                return;
            case 1:
                TextView timeView = (TextView) this.target;
                SimpleDateFormat simpleDateFormat = StocktakeResultFragment.TIME_FORMAT;
                timeView.setEnabled(z);
                timeView.setAlpha(z ? 1.0f : 0.4f);
                return;
            // Any type other than 0 or 1 treats target as the chip's own listener (the chip keeps
            // it private). The event is forwarded to it only when one is set.
            default:
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = (CompoundButton.OnCheckedChangeListener) this.target;
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(compoundButton, z);
                }
                return;
        }
    }
}
