/*
 * Hosts the settings screen: it supplies a new SettingsFragment to its base class, owns the
 * activity's dependency component manager, and traces lifecycle steps with PageManger and
 * LaunchManager markers. Members injection is registered in the constructor as a context-available
 * listener. Each lifecycle override emits its markers and then calls the matching perform method,
 * which emits markers again around the superclass call. performCreate also binds a
 * SavedStateHandleHolder, which onDestroy clears.
 */
package com.cyrorio.cyravia.ui.settings;

import app.contribution.ActivityMembersInjector;

import F0.z_2;

import app.activity.BaseAppActivity;

import app.hilt.util.UiUtils;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider.Factory;

import com.efs.sdk.launch.LaunchManager;
import com.umeng.pagesdk.PageManger;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

public final class SettingsActivity extends BaseAppActivity implements GeneratedComponentManager {

    public static final int DEFAULT_VALUE;
    /**
     * Created on first use by getActivityComponent; volatile so the unlocked null check sees a
     * fully published manager.
     */
    public volatile ActivityComponentManager activityComponent;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public SavedStateHandleHolder lifecycleHolder;

    static {
        DEFAULT_VALUE = 0;
    }

    public SettingsActivity() {
        // Injection waits for a listener because the activity has no usable context while its
        // constructor runs.
        addOnContextAvailableListener(new ActivityMembersInjector(this, 22));
    }

    // The perform* methods carry the traced superclass lifecycle calls
    public final void performPause() {
        PageManger.onTracePageBegin(this, "onPause", true);
        super.onPause();
        PageManger.onTracePageEnd(this, "onPause", true);
    }

    public final void performRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true);
        super.onRestart();
    }

    public final void performResume() {
        PageManger.onTracePageBegin(this, "onResume", true);
        super.onResume();
        PageManger.onTracePageEnd(this, "onResume", true);
        LaunchManager.onTracePage(this, "page_onResume", false);
    }

    public final void performStart() {
        LaunchManager.onTracePage(this, "page_onStart", true);
        PageManger.onTracePageBegin(this, "onStart", true);
        super.onStart();
        PageManger.onTracePageEnd(this, "onStart", true);
    }

    public final void performStop() {
        LaunchManager.onTracePage(this, "page_onStop", true);
        super.onStop();
    }

    @Override
    public final Object generatedComponent() {
        // Delegates to the lazily created ActivityComponentManager, so the component is built on
        // first request, not at construction.
        return getActivityComponent().generatedComponent();
    }

    @Override
    public final Factory getDefaultViewModelProviderFactory() {
        return Z5.d_2.t(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        LaunchManager.onTracePage(this, "page_onCreate", true);
        PageManger.onTracePageBegin(this, "onCreate", true);
        // super.onCreate is reached only through performCreate, which also binds the saved-state
        // holder.
        performCreate(savedInstanceState);
        PageManger.onTracePageEnd(this, "onCreate", true);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy; the holder is still null when the application is not a
        // GeneratedComponentManager, because performCreate then never assigned it.
        SavedStateHandleHolder switchDelegate = lifecycleHolder;
        if (switchDelegate != null) {
            switchDelegate.clear();
        }
    }

    @Override
    public final void onPause() {
        PageManger.onTracePageBegin(this, "onPause", true);
        performPause();
        PageManger.onTracePageEnd(this, "onPause", true);
    }

    @Override
    public final void onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true);
        performRestart();
    }

    @Override
    public final void onResume() {
        PageManger.onTracePageBegin(this, "onResume", true);
        performResume();
        PageManger.onTracePageEnd(this, "onResume", true);
        LaunchManager.onTracePage(this, "page_onResume", false);
    }

    @Override
    public final void onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true);
        PageManger.onTracePageBegin(this, "onStart", true);
        performStart();
        PageManger.onTracePageEnd(this, "onStart", true);
    }

    @Override
    public final void onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true);
        performStop();
    }

    @Override
    public final z_2 createFragment() {
        // Returns a new instance on every call; nothing here caches it.
        return new SettingsFragment();
    }

    public final ActivityComponentManager getActivityComponent() {
        // Double-checked locking on componentLock gives one manager per activity, even when first
        // calls are concurrent.
        if (activityComponent == null) {
            synchronized(componentLock) {
                if (activityComponent == null) {
                    activityComponent = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return activityComponent;
    }

    public final void performCreate(Bundle savedInstanceState) {
        LaunchManager.onTracePage(this, "page_onCreate", true);
        PageManger.onTracePageBegin(this, "onCreate", true);
        super.onCreate(savedInstanceState);
        // Holder binding happens only after super.onCreate returns and only when the application
        // itself is a GeneratedComponentManager; otherwise lifecycleHolder stays null.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = getActivityComponent().getSavedStateHandleHolder();
            lifecycleHolder = holder;
            // An invalid holder is given this activity's default view-model creation extras; a
            // valid one is left as is.
            if (holder.isInvalid()) {
                lifecycleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
        PageManger.onTracePageEnd(this, "onCreate", true);
    }
}
