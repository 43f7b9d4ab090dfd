/*
 * Bridges SharedPreferences change callbacks into a coroutine ProducerScope. Each listener is
 * bound to one key by classId, and on a matching change it reads the value through the
 * SettingsStore getter and offers it to the sink. Cases 0 to 4 cover the boolean and long
 * settings, and every other classId falls through to the theme case.
 */
package app.account2;

import android.content.SharedPreferences;
import kotlin.jvm.internal.Intrinsics;

// Pushes the new value of one watched setting into its flow; classId selects the setting.
public final class SettingsChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Key by id: 0 is discount_reminder, 1 domestic_only, 2 scan_beep, 3 scan_interval_ms, 4
     * scan_vibrate, and anything else theme_mode.
     */
    public final int classId;
    public final kotlinx.coroutines.channels.ProducerScope sink;
    public final SettingsStore store;

    public SettingsChangeListener(kotlinx.coroutines.channels.ProducerScope sink, SettingsStore settingsStore, int classId) {
        this.classId = classId;
        this.sink = sink;
        this.store = settingsStore;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        // SharedPreferences calls this for every changed key in the file, so each case ignores all
        // keys but its own. A null key never matches.
        switch (this.classId) {
            case 0:
                if (Intrinsics.areEqual(str, "discount_reminder")) {
                    // offer does not suspend, so the preference callback never waits on the
                    // collector; it returns false when the channel has no room, and the result is
                    // not used.
                    this.sink.offer(Boolean.valueOf(this.store.isDiscountReminder()));
                    return;
                }
                return;
            case 1:
                if (Intrinsics.areEqual(str, "domestic_only")) {
                    this.sink.offer(Boolean.valueOf(this.store.isDomesticOnly()));
                    return;
                }
                return;
            case 2:
                if (Intrinsics.areEqual(str, "scan_beep")) {
                    this.sink.offer(Boolean.valueOf(this.store.isScanBeep()));
                    return;
                }
                return;
            case 3:
                if (Intrinsics.areEqual(str, "scan_interval_ms")) {
                    // The interval is boxed as a Long, so the same untyped sink carries both
                    // booleans and this value.
                    this.sink.offer(Long.valueOf(this.store.getScanIntervalMs()));
                    return;
                }
                return;
            case 4:
                if (Intrinsics.areEqual(str, "scan_vibrate")) {
                    this.sink.offer(Boolean.valueOf(this.store.isScanVibrate()));
                    return;
                }
                return;
            // A default rather than case 5, so any unexpected classId watches theme_mode.
            default:
                if (Intrinsics.areEqual(str, "theme_mode")) {
                    this.sink.offer(this.store.getThemeMode());
                    return;
                }
                return;
        }
    }
}
