/*
 * Fills this Application's dependencies from a component, applies the saved night mode and, once
 * privacy consent exists, wires the image loader, enqueues periodic push sync and starts the sync
 * scheduler. onCreate sets the order: injectAndCreate must fill the five repository fields before
 * settingsRepository is read, and initAfterPrivacyAgreed relies on the same fields. Each field
 * read is null-checked; a null one ends the method, with k_2.h given the field name and then throw
 * null. Launch trace markers bracket attachBaseContext and onCreate, and the class also supplies
 * the CameraX configuration.
 */
package com.cyrorio.cyravia;

import androidx.camera.camera2.Camera2Config;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.CameraXConfig;

import E.g_2;

import H5.H_2;
import H5.v_2;

import kotlinx.coroutines.CoroutineScope;

import Z5.d_2;

import android.app.Application;
import android.content.Context;

import app.di.ScopeExceptionHandler;
import app.di.AppComponent2;
import app.StartupTask;
import app.di.ApplicationEntryPoint;

import com.efs.sdk.launch.LaunchManager;
import com.umeng.commonsdk.UMConfigure;
import com.cyrorio.cyravia.data.sync.SyncPushWorker;

import di.ComponentSupplierLambda;

import g5.f_2;

import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import i5.b_2;

import app.media.ImageLoader;

import java.util.concurrent.TimeUnit;

import ads.pangle.ActivityTracker;

import app.account2.AuthRepository;
import app.account2.CachedFetcher;
import app.account2.SettingsStore;

import app.stocktake2.StocktakeSubmitter;

import app.sync.SyncScheduler;

import kotlin.jvm.functions.Function0;

import app.kotlin.reflect.k_2;

public final class CyraViaApp extends Application implements CameraXConfig.Provider, b_2 {
    /**
     * Set on the first injectAndCreate call so the component lookups happen once; later calls go
     * straight to super.onCreate.
     */
    public boolean injected = false;
    /**
     * Its a() result is what this class's a() returns and what injectAndCreate casts to
     * AppComponent2.
     */
    public final f_2 componentManager = new f_2(new ComponentSupplierLambda(6, this));
    public final CoroutineScope appScope = H5.A_2.a(g_2.B(kotlinx.coroutines.SupervisorKt.SupervisorJob(null), H_2.b).plus(new ScopeExceptionHandler(v_2.a)));
    /**
     * These five stay null until injectAndCreate fills them, which is why every reader checks
     * before use.
     */
    public AuthRepository authRepository;
    public SyncScheduler syncScheduler;
    public CachedFetcher archiveImageCache;
    public StocktakeSubmitter stocktakeConfirmUseCase;
    public SettingsStore settingsRepository;

    /**
     * onCreate calls this only when isPrivacyAgreed returns true. ImageLoader is set up first,
     * then the push work is enqueued, and only after that is the scheduler started and StartupTask
     * passed along with appScope.
     */
    public final void initAfterPrivacyAgreed() {
        CoroutineScope scope = ImageLoader.scope;
        CachedFetcher archiveImageCache = this.archiveImageCache;
        if (archiveImageCache == null) {
            k_2.h("archiveImageCache");
            throw null;
        } else {
            SettingsStore settingsRepository = this.settingsRepository;
            if (settingsRepository == null) {
                k_2.h("settingsRepository");
                throw null;
            } else {
                // A method reference, so ImageLoader asks settingsRepository again on each call
                // instead of keeping today's answer; a later change of consent applies without
                // rewiring.
                Function0<Boolean> privacyCheck = settingsRepository::isPrivacyAgreed;
                ImageLoader.imageCache = archiveImageCache;
                ImageLoader.allowHttp = privacyCheck;
                SyncScheduler syncScheduler = this.syncScheduler;
                if (syncScheduler == null) {
                    k_2.h("syncScheduler");
                    throw null;
                } else {
                    // Periodic push work every 15 minutes (the floor WorkManager allows), with a
                    // flex window as long as the interval, while the network is connected.
                    PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(SyncPushWorker.class,
                            15L, TimeUnit.MINUTES, 15L, TimeUnit.MINUTES)
                            .setConstraints(new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                            .build();
                    // Enqueued under the fixed name "sync_push", so every launch addresses the
                    // same named work and keeps the one already scheduled.
                    WorkManager.getInstance(this).enqueueUniquePeriodicWork("sync_push", ExistingPeriodicWorkPolicy.KEEP, request);
                    // The field is read and checked again rather than reusing the earlier local;
                    // start() runs only after the unique work is enqueued.
                    SyncScheduler scheduler = this.syncScheduler;
                    if (scheduler == null) {
                        k_2.h("syncScheduler");
                        throw null;
                    } else {
                        scheduler.start();
                        H5.A_2.n(appScope, null, new StartupTask(this, null), 3);
                    }
                }
            }
        }
    }

    @Override
    public final Object a() {
        return componentManager.a();
    }

    /**
     * Brackets tracedAttachBaseContext with the app_attachBaseContext markers; that method
     * brackets super.attachBaseContext with the same label, so the markers nest two deep.
     */
    @Override
    public final void attachBaseContext(Context context) {
        LaunchManager.onTraceApp(this, "app_attachBaseContext", true);
        tracedAttachBaseContext(context);
        LaunchManager.onTraceApp(this, "app_attachBaseContext", false);
    }

    public final void tracedAttachBaseContext(Context context) {
        LaunchManager.onTraceApp(this, "app_attachBaseContext", true);
        super.attachBaseContext(context);
        LaunchManager.onTraceApp(this, "app_attachBaseContext", false);
    }

    /**
     * Pulls the five dependencies from the component on the first call, then runs super.onCreate
     * on every call, inside app_onCreate markers.
     */
    public final void injectAndCreate() {
        LaunchManager.onTraceApp(this, "app_onCreate", true);
        if (!injected) {
            injected = true;
            AppComponent2 component = (AppComponent2) (ApplicationEntryPoint) componentManager.a();
            authRepository = (AuthRepository) component.sessionRepository.get();
            syncScheduler = (SyncScheduler) component.scheduler.get();
            archiveImageCache = (CachedFetcher) component.apiProvider.get();
            stocktakeConfirmUseCase = (StocktakeSubmitter) component.syncUseCase.get();
            settingsRepository = (SettingsStore) component.notificationHelper.get();
        }
        super.onCreate();
        LaunchManager.onTraceApp(this, "app_onCreate", false);
    }

    @Override
    public final CameraXConfig getCameraXConfig() {
        // Camera2's default configuration, with only the back camera available.
        return CameraXConfig.Builder.fromConfig(Camera2Config.defaultConfig())
                .setAvailableCamerasLimiter(CameraSelector.DEFAULT_BACK_CAMERA).build();
    }

    /**
     * Injection comes first, since the settings reads below would otherwise hit the null check;
     * then analytics pre-initialisation with logging off, night mode, the activity tracker, and
     * the consent-gated setup last.
     */
    @Override
    public final void onCreate() {
        LaunchManager.onTraceApp(this, "app_onCreate", true);
        injectAndCreate();
        UMConfigure.setLogEnabled(false);
        UMConfigure.preInit(this, "YOUR_UMENG_APPKEY", "official");
        SettingsStore settings = this.settingsRepository;
        if (settings == null) {
            k_2.h("settingsRepository");
            throw null;
        }
        // Theme mode ordinal to the default night mode value
        int ordinal = settings.getThemeMode().ordinal();
        int nightMode;
        // Ordinal 0 gives -1 (follow system), 1 gives 1 (always light), 2 gives 2 (always dark);
        // for example a stored mode with ordinal 2 forces dark mode. Any further enum value throws
        // NoWhenBranchMatchedException.
        if (ordinal != 0) {
            nightMode = 1;
            if (ordinal != 1) {
                nightMode = 2;
                if (ordinal != 2) {
                    throw new kotlin.NoWhenBranchMatchedException();
                }
            }
        } else {
            nightMode = -1;
        }
        androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(nightMode);
        // Registered before the privacy check, so it runs whether or not consent has been given.
        registerActivityLifecycleCallbacks(new ActivityTracker());
        SettingsStore currentSettings = this.settingsRepository;
        if (currentSettings == null) {
            k_2.h("settingsRepository");
            throw null;
        }
        // Without consent none of the image, sync or startup wiring happens during this launch.
        if (currentSettings.isPrivacyAgreed()) {
            initAfterPrivacyAgreed();
        }
        LaunchManager.onTraceApp(this, "app_onCreate", false);
    }
}
