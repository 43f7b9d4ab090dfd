/*
 * Hosts the price advice page: createFragment supplies a new PriceAdviceFragment with no
 * arguments. Each lifecycle callback is wrapped in page-tracing calls and delegates to a matching
 * *Traced method that calls the platform superclass. The activity component manager is created
 * lazily under a lock. During onCreate a SavedStateHandleHolder is attached when the application
 * is a component manager, and onDestroy clears it.
 */
package com.cyrorio.cyravia.ui.pricing;

import app.contribution.ActivityMembersInjector;

import F0.z_2;

import app.activity.BaseAppActivity;

import app.hilt.util.UiUtils;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider.Factory;

import com.efs.sdk.launch.LaunchManager;
import com.umeng.pagesdk.PageManger;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public final class PriceAdviceActivity extends BaseAppActivity implements GeneratedComponentManager {
    public static final int DEFAULT_STATE;
    public static final int initialValue = 0;
    /**
     * Created on first use by getActivityComponentManager; volatile for the double-checked lock
     * there.
     */
    public volatile ActivityComponentManager componentManager;
    /**
     * Stays null when the application is not a GeneratedComponentManager, which is why onDestroy
     * checks it.
     */
    public SavedStateHandleHolder activityStateHolder;
    public final Object componentLock = new Object();
    public boolean injected = false;

    static {
        DEFAULT_STATE = 0;
    }

    public PriceAdviceActivity() {
        // Registered in the constructor so the listener fires once a context becomes available
        // during creation.
        addContextAvailableListener(new ActivityMembersInjector(this, 20));
    }

    public final void onPauseTraced() {
        PageManger.onTracePageBegin(this, "onPause", true);
        // The real superclass pause runs here, between the trace begin and end marks.
        super.onPause();
        PageManger.onTracePageEnd(this, "onPause", true);
    }

    public final void onRestartTraced() {
        LaunchManager.onTracePage(this, "page_onReStart", true);
        // Only a launch trace precedes the superclass restart; no begin/end pair surrounds it.
        super.onRestart();
    }

    public final void onResumeTraced() {
        PageManger.onTracePageBegin(this, "onResume", true);
        super.onResume();
        PageManger.onTracePageEnd(this, "onResume", true);
        LaunchManager.onTracePage(this, "page_onResume", false);
    }

    public final void onStartTraced() {
        LaunchManager.onTracePage(this, "page_onStart", true);
        PageManger.onTracePageBegin(this, "onStart", true);
        super.onStart();
        PageManger.onTracePageEnd(this, "onStart", true);
    }

    public final void onStopTraced() {
        LaunchManager.onTracePage(this, "page_onStop", true);
        super.onStop();
    }

    @Override
    public final Object generatedComponent() {
        return getActivityComponentManager().generatedComponent();
    }

    @Override
    public final Factory b() {
        return UiUtils.createPrimaryRepository(this,
                super.b());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        LaunchManager.onTracePage(this, "page_onCreate", true);
        PageManger.onTracePageBegin(this, "onCreate", true);
        // Creation work happens in onCreateInternal, inside the outer trace marks.
        onCreateInternal(savedInstanceState);
        PageManger.onTracePageEnd(this, "onCreate", true);
    }

    @Override
    public final void onDestroy() {
        // The superclass is destroyed first, then the saved-state holder is cleared if one was
        // attached.
        super.onDestroy();
        SavedStateHandleHolder holder = this.activityStateHolder;
        if (holder != null) {
            holder.clear();
        }
    }

    @Override
    public final void onPause() {
        PageManger.onTracePageBegin(this, "onPause", true);
        // Delegates to onPauseTraced, which itself calls super.onPause.
        onPauseTraced();
        PageManger.onTracePageEnd(this, "onPause", true);
    }

    @Override
    public final void onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true);
        onRestartTraced();
    }

    @Override
    public final void onResume() {
        PageManger.onTracePageBegin(this, "onResume", true);
        onResumeTraced();
        PageManger.onTracePageEnd(this, "onResume", true);
        LaunchManager.onTracePage(this, "page_onResume", false);
    }

    @Override
    public final void onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true);
        PageManger.onTracePageBegin(this, "onStart", true);
        onStartTraced();
        PageManger.onTracePageEnd(this, "onStart", true);
    }

    @Override
    public final void onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true);
        // Delegates to onStopTraced, which performs the superclass stop.
        onStopTraced();
    }

    @Override
    public final z_2 createFragment() {
        // A fresh fragment is returned on each call, with no arguments set.
        return new PriceAdviceFragment();
    }

    public final ActivityComponentManager getActivityComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Re-checked inside the lock so concurrent callers get a single manager.
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return componentManager;
    }

    public final void onCreateInternal(Bundle savedInstanceState) {
        LaunchManager.onTracePage(this, "page_onCreate", true);
        PageManger.onTracePageBegin(this, "onCreate", true);
        // super.onCreate runs before the holder is read.
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder activityStateHolder = getActivityComponentManager().getSavedStateHandleHolder();
            this.activityStateHolder = activityStateHolder;
            // Only an invalid holder receives the default creation extras; a valid one keeps what
            // it already has.
            if (activityStateHolder.isInvalid()) {
                this.activityStateHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
        PageManger.onTracePageEnd(this, "onCreate", true);
    }
}
