/*
 * Applies a switch toggle to the settings store, with the index given at construction choosing the
 * setting: 0, 1 and 2 select three flags and any other index selects the discount reminder. Each
 * branch updates the store's in-memory field first and then writes the same value to its
 * preferences under a fixed key.
 */
package app.settings;

import app.account2.SettingsStore;
import app.media.IosSwitchChangeListener;

import com.cyrorio.cyravia.ui.common.IosSwitchView;
import com.cyrorio.cyravia.ui.settings.SettingsFragment;

public final class SettingsSwitchListener implements IosSwitchChangeListener {
    public final int index;
    public final SettingsFragment fragment;

    public SettingsSwitchListener(SettingsFragment settingsFragment, int i) {
        this.index = i;
        this.fragment = settingsFragment;
    }

    @Override // app.media.IosSwitchChangeListener
    public final void onSwitchChanged(IosSwitchView iosSwitchView, boolean z) {
        switch (this.index) {
            case 0: {
                SettingsStore settingsStore = this.fragment.getViewModel().settingsRepository;
                settingsStore.domesticOnly = z;
                // apply commits the edit in memory at once and writes it to disk in the
                // background, so no result or failure reaches this listener.
                settingsStore.preferences.edit().putBoolean("domestic_only", z).apply();
                return;
            }
            case 1: {
                SettingsStore settingsStore = this.fragment.getViewModel().settingsRepository;
                settingsStore.scanVibrate = z;
                settingsStore.preferences.edit().putBoolean("scan_vibrate", z).apply();
                return;
            }
            case 2: {
                SettingsStore settingsStore = this.fragment.getViewModel().settingsRepository;
                settingsStore.scanBeep = z;
                settingsStore.preferences.edit().putBoolean("scan_beep", z).apply();
                return;
            }
            default: {
                SettingsStore settingsStore = this.fragment.getViewModel().settingsRepository;
                settingsStore.discountReminder = z;
                settingsStore.preferences.edit().putBoolean("discount_reminder", z).apply();
                return;
            }
        }
    }
}
