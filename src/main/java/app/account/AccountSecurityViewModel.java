/*
 * Holds the account security screen's state as flows built once in the constructor: theme mode,
 * commerce state, the signed-in user's CloudAccountState, the pending sync count, the last sync
 * time and its label, and an upload flag. Several fields are second names for the same object
 * (accountState for userFlow, events for renameEvents, settingsState for isUploading), so
 * collectors can use either name. Account reloads run as UpdateTimestampTask through
 * reloadAccount. refreshIfSessionChanged calls reloadAccount only when the session's flags differ
 * from the stored state.
 */
package app.account;

import app.flow.combine.ObservableFlow;
import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Locale;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.account2.AuthRepository;
import app.account2.CloudAccountState;
import app.account2.EntitlementRepository;
import app.account2.SettingsStore;
import app.account2.StocktakeDraftQueries;
import app.data.SessionStore;
import app.database.migration.SyncQueueDao;
import app.inventory.ThemeMode;
import app.stocktake2.ImageUploader;
import app.sync.SyncScheduler;
import app.tracking.ImportRepository;
import app.util.ViewUtils;
import kotlinx.coroutines.CoroutineScope;

public final class AccountSecurityViewModel extends ViewModel {

    /**
     * Month-day and 24-hour time pattern, fixed to the device's default locale when the class
     * loads.
     */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
    public final SettingsStore settingsRepository;
    public final AuthRepository authRepository;
    public final SyncScheduler syncScheduler;
    public final SessionStore session;
    public final StocktakeDraftQueries stocktakeDraftRepository;
    public final EntitlementRepository commerce;
    public final ImageUploader uploadImage;

    public final K5.I_2 settingsFlow;
    /** isUploading (the avatar upload flag its collector renders) and userFlow under the names the collectors and the fragment read. */
    public final K5.I_2 settingsState;
    public final K5.I_2 accountState;

    public final K5.I_2 commerceFlow;

    /**
     * The writable source behind userFlow. It starts as a CloudAccountState with every flag false,
     * every reference null and the long 0L.
     */
    public final kotlinx.coroutines.flow.MutableStateFlow userState;

    public final K5.I_2 userFlow;

    public final kotlinx.coroutines.flow.MutableSharedFlow renameEvents;

    public final kotlinx.coroutines.flow.MutableSharedFlow events;

    public final K5.I_2 pendingCount;

    /**
     * Seeded from the session's last successful sync time; syncTimeLabel is derived from it.
     */
    public final kotlinx.coroutines.flow.MutableStateFlow lastSyncTime;

    public final K5.I_2 syncTimeLabel;

    /**
     * Guards avatar uploads: AvatarPickCallback starts an upload only while this is false.
     */
    public final kotlinx.coroutines.flow.MutableStateFlow uploading;

    public final K5.I_2 isUploading;
    /** The signed-in user's id (the session's), as the account screen shows it. */
    public final kotlinx.coroutines.flow.StateFlow userId;

    public AccountSecurityViewModel(Context context, SettingsStore settingsRepository, AuthRepository authRepository, SyncQueueDao syncQueueDao, SyncScheduler syncScheduler, SessionStore session, ImportRepository tracker, StocktakeDraftQueries stocktakeDraftRepository, EntitlementRepository commerce, ImageUploader uploadImage) {
        super();
        this.settingsRepository = settingsRepository;
        this.authRepository = authRepository;
        this.syncScheduler = syncScheduler;
        this.session = session;
        this.userId = session.getUserIdFlow();
        this.stocktakeDraftRepository = stocktakeDraftRepository;
        this.commerce = commerce;
        this.uploadImage = uploadImage;
        SettingsStore settingsStore = settingsRepository;
        // The theme mode starts at ThemeMode.SYSTEM until the settings store's flow provides a
        // value.
        this.settingsFlow = K5.N_2.o(settingsStore.themeModeFlow, ViewModelKt.getViewModelScope(this), new K5.Y_2(), ThemeMode.SYSTEM);
        this.commerceFlow = new K5.I_2(commerce.getState());
        this.userState = K5.N_2.b(new CloudAccountState(false, false, false, false, null, false, null, null, null, 0L, null));
        this.userFlow = new K5.I_2(userState);
        this.themeState = new ObservableFlow(this.settingsFlow);
        this.settingsStore = settingsRepository;
        this.accountState = this.userFlow;
        this.renameEvents = K5.N_2.a(0, 7);
        this.events = this.renameEvents;
        SyncQueueDao syncQueueDaoDb = syncQueueDao;
        // The count of pending sync queue entries, starting at 0 until the DAO query provides a
        // value. AccountActionCallback kind 2 reads it to choose a logout path.
        this.pendingCount = K5.N_2.o(syncQueueDaoDb.countPending(), ViewModelKt.getViewModelScope(this), new K5.Y_2(), 0);
        this.lastSyncTime = K5.N_2.b(session.getLastSyncSuccessAt());
        K5.B_2 lastSyncFlow = new K5.B_2(lastSyncTime, 1);
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        K5.Y_2 sharing = new K5.Y_2();
        long longValue = ((Number) lastSyncTime.getValue()).longValue();
        System.currentTimeMillis();
        // The initial label is formatted from the seeded timestamp, so the screen has text before
        // lastSyncFlow emits.
        this.syncTimeLabel = K5.N_2.o(lastSyncFlow, scope, sharing, ViewUtils.formatLastSync(longValue));
        this.uploading = K5.N_2.b(Boolean.FALSE);
        this.isUploading = new K5.I_2(uploading);
        this.settingsState = this.isUploading;
    }

    public final void reloadAccount() {
        H5.A_2.n(ViewModelKt.getViewModelScope(this), null, new UpdateTimestampTask(this, null), 3);
    }

    public final void refreshIfSessionChanged() {
        CloudAccountState value = (CloudAccountState) userState.getValue();
        SessionStore session = this.session;
        boolean active = session.hasActiveStore();
        boolean loggedIn = session.isLoggedIn();
        boolean phoneBound = session.isPhoneBound();
        // Any mismatch triggers a reload, e.g. a stored active of false while the session now
        // reports an active store. When all three flags match, nothing happens.
        if (value.active != active || value.authenticated != loggedIn || value.phoneBound != phoneBound) {
            reloadAccount();
        }
    }

    /** settingsFlow (the theme mode) and settingsRepository under the names the theme picker (ActionDispatcher kind 4) reads. */
    public final ObservableFlow themeState;
    public final SettingsStore settingsStore;
}
