/*
 * Routes a click to one of three settings actions chosen by the index fixed at construction: 0
 * acts as a back press, 1 lowers the scan interval by 500 and every other value raises it by 500.
 */
package app.settings;

import android.view.View;

import com.cyrorio.cyravia.ui.settings.SettingsFragment;

public final class ScanIntervalClickListener implements View.OnClickListener {
    public final int index;
    public final SettingsFragment fragment;

    public ScanIntervalClickListener(SettingsFragment settingsFragment, int i) {
        this.index = i;
        this.fragment = settingsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.index;
        SettingsFragment settingsFragment = this.fragment;
        switch (i) {
            case 0:
                settingsFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            case 1:
                // adjustScanInterval clamps the sum to 500..10000, so clicks at either end leave
                // the value where it is.
                settingsFragment.getViewModel().adjustScanInterval(-500L);
                return;
            default:
                settingsFragment.getViewModel().adjustScanInterval(500L);
                return;
        }
    }
}
