/*
 * Holds settings in the settings preferences file; each getter returns its cached field when set,
 * and otherwise reads the file with a default and stores the result. The constructor builds one
 * flow per watched setting: five by passing a collector object built with this store to K5.N_2.d,
 * and the theme flow through PreferenceWatcher. The privacy check reads the file on every call and
 * has no cache.
 */
package app.account2;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Iterator;

import app.inventory.ThemeMode;
import kotlin.jvm.internal.Intrinsics;

// Settings backed by SharedPreferences, with values cached after the first read.
public final class SettingsStore implements app.shared.ScanSettings {
    public final kotlinx.coroutines.flow.Flow discountReminderFlow;
    public final kotlinx.coroutines.flow.Flow domesticOnlyFlow;
    public final kotlinx.coroutines.flow.Flow scanBeepFlow;
    public final kotlinx.coroutines.flow.Flow scanIntervalFlow;
    public final kotlinx.coroutines.flow.Flow scanVibrateFlow;
    public final kotlinx.coroutines.flow.Flow themeModeFlow;
    public Boolean discountReminder;
    public volatile Boolean domesticOnly;
    public volatile Boolean scanBeep;
    public volatile Long scanInterval;
    public volatile Boolean scanVibrate;
    public volatile ThemeMode themeMode;
    public volatile String cachedVersion;
    public final SharedPreferences preferences;

    public SettingsStore(Context context) {
        // Mode 0 is Context.MODE_PRIVATE, so the file is private to the app.
        SharedPreferences sharedPreferences = context.getSharedPreferences("settings", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        this.preferences = sharedPreferences;
        // prefs and preferences hold the same instance.
        this.prefs = sharedPreferences;
        this.discountReminderFlow = K5.N_2.d(new PrefFlowCollectorD(this, null));
        this.domesticOnlyFlow = K5.N_2.d(new PrefLongFlowCollector(this, null));
        this.scanBeepFlow = K5.N_2.d(new PrefFlowCollectorG(this, null));
        this.scanIntervalFlow = K5.N_2.d(new PrefFlowCollectorF(this, null));
        this.scanVibrateFlow = K5.N_2.d(new PrefFlowCollectorC(this, null));
        // The theme flow comes straight from PreferenceWatcher.invoke rather than from a collector
        // object.
        this.themeModeFlow = new PreferenceWatcher(this).invoke();
    }

    /**
     * Returns 2000 ms when the key is absent; for example, a first call on an empty file returns
     * 2000 and caches it, so later calls skip the file.
     */
    public final long getScanIntervalMs() {
        Long l = this.scanInterval;
        if (l != null) {
            return l.longValue();
        }
        long interval = this.preferences.getLong("scan_interval_ms", 2000L);
        this.scanInterval = Long.valueOf(interval);
        return interval;
    }

    /**
     * Walks ThemeMode.entries and stops at the first entry for which G5.m_2.W(entry name, stored
     * text) is true.
     */
    public final ThemeMode getThemeMode() {
        Object found;
        ThemeMode themeMode = this.themeMode;
        if (themeMode != null) {
            return themeMode;
        }
        ThemeMode.Companion.getClass();
        // Defaults to the text system when the key is absent; if the text matches no entry, the
        // loop ends with found set to null.
        String string = this.preferences.getString("theme_mode", "system");
        Iterator iterator = ThemeMode.entries.iterator();
        while (true) {
            Iterator valueIterator = iterator;
            if (!valueIterator.hasNext()) {
                found = null;
                break;
            }
            found = valueIterator.next();
            if (G5.m_2.W(((ThemeMode) found).name(), string)) {
                break;
            }
        }
        ThemeMode themeMode2 = (ThemeMode) found;
        // Unknown text falls back to SYSTEM, and the fallback is cached as well, so the stored
        // text is not parsed again.
        if (themeMode2 == null) {
            themeMode2 = ThemeMode.SYSTEM;
        }
        this.themeMode = themeMode2;
        return themeMode2;
    }

    public final boolean isDiscountReminder() {
        Boolean bool = this.discountReminder;
        if (bool != null) {
            return ((Boolean) bool).booleanValue();
        }
        // Defaults to true, so an unset key reads as enabled; the same default holds for the other
        // boolean settings.
        boolean enabled = this.preferences.getBoolean("discount_reminder", true);
        this.discountReminder = Boolean.valueOf(enabled);
        return enabled;
    }

    public final boolean isDomesticOnly() {
        Boolean bool = this.domesticOnly;
        if (bool != null) {
            return ((Boolean) bool).booleanValue();
        }
        boolean enabled = this.preferences.getBoolean("domestic_only", true);
        this.domesticOnly = Boolean.valueOf(enabled);
        return enabled;
    }

    public final boolean isPrivacyAgreed() {
        // Both conditions must hold: the flag is true and the stored version equals the version
        // constant exactly. A missing version (null) or an agreement to any other version
        // therefore reads as not agreed.
        return this.preferences.getBoolean("privacy_agreed", false) && Intrinsics.areEqual(this.preferences.getString("privacy_agreed_version", null), "2026-11-16");
    }

    public final boolean isScanBeep() {
        Boolean bool = this.scanBeep;
        if (bool != null) {
            return ((Boolean) bool).booleanValue();
        }
        boolean enabled = this.preferences.getBoolean("scan_beep", true);
        this.scanBeep = Boolean.valueOf(enabled);
        return enabled;
    }

    public final boolean isScanVibrate() {
        Boolean bool = this.scanVibrate;
        if (bool != null) {
            return ((Boolean) bool).booleanValue();
        }
        boolean enabled = this.preferences.getBoolean("scan_vibrate", true);
        this.scanVibrate = Boolean.valueOf(enabled);
        return enabled;
    }

    /** Withdraws the privacy agreement (logout / account deletion): the agreement is asked for again. */
    public final void clearPrivacyAgreement() {
        // Removing both keys makes isPrivacyAgreed return false from the next call onward; apply
        // writes asynchronously but updates the in-memory preferences first.
        this.preferences.edit().remove("privacy_agreed").remove("privacy_agreed_version").apply();
    }

    /** preferences under the name the theme picker (ActionDispatcher kind 4) writes through. */
    public final SharedPreferences prefs;
}
