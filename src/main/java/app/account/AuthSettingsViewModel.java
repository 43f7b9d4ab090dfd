/*
 * Holds the three collaborators an auth settings screen needs: an AuthRepository, a SyncScheduler
 * and a SettingsStore. Each is null-checked when the object is built and then kept in a public
 * final field that callers read directly.
 */
package app.account;

import androidx.lifecycle.ViewModel;

import app.account2.AuthRepository;
import app.account2.SettingsStore;
import app.sync.SyncScheduler;
import kotlin.jvm.internal.Intrinsics;

public final class AuthSettingsViewModel extends ViewModel {
    public final AuthRepository authRepository;
    public final SyncScheduler syncScheduler;
    public final SettingsStore settingsRepository;

    public AuthSettingsViewModel(AuthRepository authRepository, SyncScheduler syncScheduler, SettingsStore settingsStore) {
        Intrinsics.checkNotNullParameter(authRepository, "authRepository");
        Intrinsics.checkNotNullParameter(syncScheduler, "syncScheduler");
        // The null-check message says settingsRepository, the field's name, not the parameter's,
        // so a failure names the field.
        Intrinsics.checkNotNullParameter(settingsStore, "settingsRepository");
        this.authRepository = authRepository;
        this.syncScheduler = syncScheduler;
        this.settingsRepository = settingsStore;
    }
}
