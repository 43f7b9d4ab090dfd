/*
 * Hosts AllShelfLifeFragment, which createFragment builds from the launching intent's extras, and
 * wraps the lifecycle callbacks in PageManger and LaunchManager trace markers. Each public
 * lifecycle override emits its markers and then calls the matching *Inner method. That method
 * emits markers of its own around the super call, so one callback yields nested begin/end pairs. A
 * lazily built ActivityComponentHolder supplies generatedComponent and, during onCreateInner, the
 * SavedStateHandleHolder that onDestroy later clears.
 */
package com.cyrorio.cyravia.ui.home;

import app.activity.BaseAppActivity;

import dagger.hilt.internal.GeneratedComponentManager;

import componentmanager.ActivityComponentHolder;

import app.contribution.ActivityMembersInjector;

import F0.z_2;


import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.efs.sdk.launch.LaunchManager;
import com.umeng.pagesdk.PageManger;

public final class AllShelfLifeActivity extends BaseAppActivity implements GeneratedComponentManager {
    public static final int COMPANION;
    public static final int INITIAL_STATE = 0;
    public volatile ActivityComponentHolder componentManager;
    /**
     * Stays null unless onCreateInner runs with an application that implements
     * GeneratedComponentManager, which is why onDestroy checks it before clearing.
     */
    public SavedStateHandleHolder stateHandleHolder;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    static {
        COMPANION = 0;
    }

    public AllShelfLifeActivity() {
        // The injector is registered here but runs only once a context is attached, so injection
        // happens at creation rather than at construction, when there is no context yet.
        addOnContextAvailableListener(new ActivityMembersInjector(this, 7));
    }

    // The *Inner methods hold the lifecycle bodies that the page tracing calls wrap.
    public final void onPauseInner() {
        PageManger.onTracePageBegin(this, "onPause", true);
        super.onPause();
        PageManger.onTracePageEnd(this, "onPause", true);
    }

    public final void onRestartInner() {
        LaunchManager.onTracePage(this, "page_onReStart", true);
        super.onRestart();
    }

    public final void onResumeInner() {
        PageManger.onTracePageBegin(this, "onResume", true);
        super.onResume();
        PageManger.onTracePageEnd(this, "onResume", true);
        LaunchManager.onTracePage(this, "page_onResume", false);
    }

    public final void onStartInner() {
        LaunchManager.onTracePage(this, "page_onStart", true);
        PageManger.onTracePageBegin(this, "onStart", true);
        super.onStart();
        PageManger.onTracePageEnd(this, "onStart", true);
    }

    public final void onStopInner() {
        LaunchManager.onTracePage(this, "page_onStop", true);
        super.onStop();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory b() {
        return Z5.d_2.t(this, super.b());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        LaunchManager.onTracePage(this, "page_onCreate", true);
        PageManger.onTracePageBegin(this, "onCreate", true);
        // The Inner body repeats the same page_onCreate and onCreate markers around
        // super.onCreate, so these outer markers enclose the inner ones.
        onCreateInner(bundle);
        PageManger.onTracePageEnd(this, "onCreate", true);
    }

    @Override
    public final void onDestroy() {
        // The superclass teardown runs first, and the saved-state holder is cleared only
        // afterwards.
        super.onDestroy();
        SavedStateHandleHolder holder = this.stateHandleHolder;
        if (holder != null) {
            holder.clear();
        }
    }

    @Override
    public final void onPause() {
        PageManger.onTracePageBegin(this, "onPause", true);
        onPauseInner();
        PageManger.onTracePageEnd(this, "onPause", true);
    }

    @Override
    public final void onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true);
        onRestartInner();
    }

    @Override
    public final void onResume() {
        PageManger.onTracePageBegin(this, "onResume", true);
        onResumeInner();
        PageManger.onTracePageEnd(this, "onResume", true);
        LaunchManager.onTracePage(this, "page_onResume", false);
    }

    @Override
    public final void onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true);
        PageManger.onTracePageBegin(this, "onStart", true);
        onStartInner();
        PageManger.onTracePageEnd(this, "onStart", true);
    }

    @Override
    public final void onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true);
        onStopInner();
    }

    @Override
    public final z_2 createFragment() {
        z_2 fragment = new AllShelfLifeFragment();
        // getExtras can be null, and the fragment then gets null arguments;
        // AllShelfLifeFragment.onViewCreated treats that as no start-mode flag and keeps its
        // default mode.
        fragment.setArguments(getIntent().getExtras());
        return fragment;
    }

    /**
     * Uses double-checked locking. The volatile field lets the unlocked first check see a fully
     * built holder, and the second check inside the lock stops two threads from each creating one.
     */
    public final ActivityComponentHolder componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentHolder((Activity) this);
                }
            }
        }
        return componentManager;
    }

    public final void onCreateInner(Bundle bundle) {
        LaunchManager.onTracePage(this, "page_onCreate", true);
        PageManger.onTracePageBegin(this, "onCreate", true);
        super.onCreate(bundle);
        // The assignment sits inside the condition, so the holder is fetched only for a
        // GeneratedComponentManager application. Extras are then set only when the holder reports
        // itself invalid.
        if (getApplication() instanceof GeneratedComponentManager
                && (stateHandleHolder = componentManager().getSavedStateHandleHolder()).isInvalid()) {
            stateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
        PageManger.onTracePageEnd(this, "onCreate", true);
    }
}
