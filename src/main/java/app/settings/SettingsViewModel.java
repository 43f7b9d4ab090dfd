/*
 * Exposes each setting in the store as a state flow for the settings screen and writes scan
 * interval changes back to the store. Each flow is started in the view model's scope with
 * WhileSubscribed and seeded with the store's current value, so readers see a value before the
 * underlying flow emits.
 */
package app.settings;

import app.account2.SettingsStore;
import app.flow.combine.FlowUtils;
import app.flow.combine.ObservableFlow;
import app.flow.combine.WhileSubscribed;
import app.hilt.util.UiUtils;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

public final class SettingsViewModel extends ViewModel {
    public final SettingsStore settingsRepository;
    public final ObservableFlow domesticOnlyState;
    public final ObservableFlow scanIntervalState;
    public final ObservableFlow scanVibrateState;
    public final ObservableFlow scanBeepState;
    public final ObservableFlow discountReminderState;

    public SettingsViewModel(SettingsStore settingsStore) {
        this.settingsRepository = settingsStore;
        this.domesticOnlyState = FlowUtils.stateIn(settingsStore.domesticOnlyFlow, ViewModelKt.getViewModelScope(this), new WhileSubscribed(), settingsStore.isDomesticOnly());
        this.scanIntervalState = FlowUtils.stateIn(settingsStore.scanIntervalFlow, ViewModelKt.getViewModelScope(this), new WhileSubscribed(), settingsStore.getScanIntervalMs());
        this.scanVibrateState = FlowUtils.stateIn(settingsStore.scanVibrateFlow, ViewModelKt.getViewModelScope(this), new WhileSubscribed(), settingsStore.isScanVibrate());
        this.scanBeepState = FlowUtils.stateIn(settingsStore.scanBeepFlow, ViewModelKt.getViewModelScope(this), new WhileSubscribed(), settingsStore.isScanBeep());
        this.discountReminderState = FlowUtils.stateIn(settingsStore.discountReminderFlow, ViewModelKt.getViewModelScope(this), new WhileSubscribed(), settingsStore.isDiscountReminder());
    }

    public final void adjustScanInterval(long delta) {
        // Builds on scanIntervalState's current value rather than on the store field, then clamps:
        // 9800 + 500 becomes 10000 and 700 - 500 becomes 500, so repeated clicks at a bound write
        // the same value again.
        long interval = kotlin.ranges.RangesKt.coerceIn(((Number) this.scanIntervalState.getValue()).longValue() + delta, 500L, 10000L);
        SettingsStore settingsStore = this.settingsRepository;
        // The in-memory field is set before the preference write, in the same order as the switch
        // handlers.
        settingsStore.scanInterval = interval;
        settingsStore.preferences.edit().putLong("scan_interval_ms", interval).apply();
    }
}
