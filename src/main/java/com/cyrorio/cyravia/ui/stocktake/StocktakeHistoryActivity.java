/*
 * Hosts StocktakeHistoryFragment inside the BaseAppActivity shell and gives it Hilt component
 * access. Each lifecycle override brackets a traced* helper with page-tracing calls from
 * LaunchManager and PageManger, and the helper repeats those calls around the matching super call,
 * so each event is reported both outside and inside the framework work. The component manager is
 * created lazily on first use and shared by generatedComponent and tracedOnCreate. The saved-state
 * holder fetched during creation is kept in extrasHolder until onDestroy clears it.
 */
package com.cyrorio.cyravia.ui.stocktake;

import F0.z_2;

import app.activity.BaseAppActivity;


import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider.Factory;

import com.efs.sdk.launch.LaunchManager;
import com.umeng.pagesdk.PageManger;

import dagger.hilt.internal.GeneratedComponentManager;

import app.stockout.coroutines.ActivityInjectorCallback;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

// ================================================================
// STOCKTAKE HISTORY ACTIVITY
// ================================================================

public final class StocktakeHistoryActivity extends BaseAppActivity implements GeneratedComponentManager {
    public static final int DEFAULT_STATE;
    /**
     * Written once under componentManagerLock; volatile so that the unlocked first null check in
     * getComponentManager sees a fully published instance created on another thread.
     */
    public volatile ActivityComponentManager componentManager;
    /**
     * Null until tracedOnCreate runs under an application that implements
     * GeneratedComponentManager; onDestroy skips the clear while it is still null.
     */
    public SavedStateHandleHolder extrasHolder;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    static {
        DEFAULT_STATE = 0;
    }

    public StocktakeHistoryActivity() {
        // Passes an ActivityInjectorCallback built from this activity to the inherited j method
        // during construction, before any lifecycle callback can run.
        j(new ActivityInjectorCallback(this, 6));
    }

    // Lifecycle bodies wrapped by the page tracing calls of the overrides below.
    public final void tracedOnPause() {
        PageManger.onTracePageBegin(this, "onPause", true);
        super.onPause();
        PageManger.onTracePageEnd(this, "onPause", true);
    }

    public final void tracedOnRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true);
        super.onRestart();
    }

    public final void tracedOnResume() {
        PageManger.onTracePageBegin(this, "onResume", true);
        super.onResume();
        PageManger.onTracePageEnd(this, "onResume", true);
        LaunchManager.onTracePage(this, "page_onResume", false);
    }

    public final void tracedOnStart() {
        LaunchManager.onTracePage(this, "page_onStart", true);
        PageManger.onTracePageBegin(this, "onStart", true);
        super.onStart();
        PageManger.onTracePageEnd(this, "onStart", true);
    }

    public final void tracedOnStop() {
        LaunchManager.onTracePage(this, "page_onStop", true);
        super.onStop();
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final Factory b() {
        return Z5.d_2.t(this, super.b());
    }

    /**
     * The real creation work happens in tracedOnCreate, so this outer begin/end pair encloses a
     * second pair issued inside it.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        LaunchManager.onTracePage(this, "page_onCreate", true);
        PageManger.onTracePageBegin(this, "onCreate", true);
        tracedOnCreate(bundle);
        PageManger.onTracePageEnd(this, "onCreate", true);
    }

    @Override
    public final void onDestroy() {
        // The framework teardown runs first; the holder is cleared afterwards, and only if one was
        // obtained in tracedOnCreate.
        super.onDestroy();
        SavedStateHandleHolder holder = this.extrasHolder;
        if (holder != null) {
            holder.clear();
        }
    }

    @Override
    public final void onPause() {
        PageManger.onTracePageBegin(this, "onPause", true);
        tracedOnPause();
        PageManger.onTracePageEnd(this, "onPause", true);
    }

    @Override
    public final void onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true);
        tracedOnRestart();
    }

    @Override
    public final void onResume() {
        PageManger.onTracePageBegin(this, "onResume", true);
        tracedOnResume();
        PageManger.onTracePageEnd(this, "onResume", true);
        LaunchManager.onTracePage(this, "page_onResume", false);
    }

    @Override
    public final void onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true);
        PageManger.onTracePageBegin(this, "onStart", true);
        tracedOnStart();
        PageManger.onTracePageEnd(this, "onStart", true);
    }

    @Override
    public final void onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true);
        tracedOnStop();
    }

    @Override
    public final z_2 createFragment() {
        // Returns a new StocktakeHistoryFragment with no arguments on every call, unlike the
        // result screen, which passes a draft id.
        return new StocktakeHistoryFragment();
    }

    /**
     * Double-checked locking: the lock is taken only while the field is null, and the second check
     * inside stops two threads that both saw null from creating two managers.
     */
    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return componentManager;
    }

    public final void tracedOnCreate(Bundle bundle) {
        LaunchManager.onTracePage(this, "page_onCreate", true);
        PageManger.onTracePageBegin(this, "onCreate", true);
        super.onCreate(bundle);
        // The holder is fetched only when the application itself implements
        // GeneratedComponentManager. If the holder then reports isInvalid, it receives this
        // activity's default view-model creation extras; otherwise it is kept as it is.
        if (getApplication() instanceof GeneratedComponentManager
                && (extrasHolder = getComponentManager().getSavedStateHandleHolder()).isInvalid()) {
            extrasHolder.setExtras(getDefaultViewModelCreationExtras());
        }
        PageManger.onTracePageEnd(this, "onCreate", true);
    }
}
