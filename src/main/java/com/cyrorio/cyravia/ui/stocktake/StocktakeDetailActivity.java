/*
 * Hosts StocktakeDetailFragment in a Hilt-injected activity and wraps each lifecycle callback in
 * page-trace calls. Each public callback traces and then calls a matching Impl method, which
 * traces again around the super call, so markers appear at both levels. The component manager is
 * created lazily under a lock and shared by generatedComponent and onCreateImpl. onCreateImpl may
 * hand view-model creation extras to a saved-state holder, and onDestroy clears that holder.
 */
package com.cyrorio.cyravia.ui.stocktake;

import F0.z_2;

import app.util.Room;

import app.activity.BaseAppActivity;


import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.efs.sdk.launch.LaunchManager;
import com.umeng.pagesdk.PageManger;

import dagger.hilt.internal.GeneratedComponentManager;

import app.hilt.managers.ActivityComponentManager;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import app.stockout.coroutines.ActivityInjectorCallback;

import app.kotlin.collections.Pair;

/** 盘点单详情页，承载 [StocktakeDetailFragment]。 */
public final class StocktakeDetailActivity extends BaseAppActivity implements GeneratedComponentManager {
    public static final int TRACE_MODE;
    /**
     * volatile so that the double-checked creation in componentManager() publishes a fully built
     * manager to other threads.
     */
    public volatile ActivityComponentManager componentManager;
    /**
     * Set only in onCreateImpl, and only when the application is a GeneratedComponentManager;
     * otherwise it stays null, which onDestroy checks.
     */
    public SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Used only to serialise the creation of componentManager.
     */
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    static {
        TRACE_MODE = 0;
    }

    public StocktakeDetailActivity() {
        // Registered in the constructor so the injector callback is in place when the activity
        // dispatches context availability during creation.
        addOnContextAvailableListener(new ActivityInjectorCallback(this, 5));
    }

    /**
     * Calls the platform onPause between trace markers; onPause reaches it after its own begin
     * marker.
     */
    public final void onPauseImpl() {
        PageManger.onTracePageBegin(this, "onPause", true);
        super.onPause();
        PageManger.onTracePageEnd(this, "onPause", true);
    }

    public final void onRestartImpl() {
        LaunchManager.onTracePage(this, "page_onReStart", true);
        super.onRestart();
    }

    public final void onResumeImpl() {
        PageManger.onTracePageBegin(this, "onResume", true);
        super.onResume();
        PageManger.onTracePageEnd(this, "onResume", true);
        LaunchManager.onTracePage(this, "page_onResume", false);
    }

    public final void onStartImpl() {
        LaunchManager.onTracePage(this, "page_onStart", true);
        PageManger.onTracePageBegin(this, "onStart", true);
        super.onStart();
        PageManger.onTracePageEnd(this, "onStart", true);
    }

    public final void onStopImpl() {
        LaunchManager.onTracePage(this, "page_onStop", true);
        super.onStop();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return Z5.d_2.t(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        LaunchManager.onTracePage(this, "page_onCreate", true);
        PageManger.onTracePageBegin(this, "onCreate", true);
        // super.onCreate runs inside onCreateImpl, so the markers here enclose the whole of
        // creation, including fragment setup.
        onCreateImpl(savedInstanceState);
        PageManger.onTracePageEnd(this, "onCreate", true);
    }

    @Override
    public final void onDestroy() {
        // The holder is cleared after super.onDestroy; it is null when onCreateImpl skipped it.
        super.onDestroy();
        SavedStateHandleHolder holder = this.savedStateHandleHolder;
        if (holder != null) {
            holder.clear();
        }
    }

    @Override
    public final void onPause() {
        PageManger.onTracePageBegin(this, "onPause", true);
        onPauseImpl();
        PageManger.onTracePageEnd(this, "onPause", true);
    }

    @Override
    public final void onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true);
        onRestartImpl();
    }

    @Override
    public final void onResume() {
        PageManger.onTracePageBegin(this, "onResume", true);
        onResumeImpl();
        PageManger.onTracePageEnd(this, "onResume", true);
        LaunchManager.onTracePage(this, "page_onResume", false);
    }

    @Override
    public final void onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true);
        PageManger.onTracePageBegin(this, "onStart", true);
        onStartImpl();
        PageManger.onTracePageEnd(this, "onStart", true);
    }

    @Override
    public final void onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true);
        onStopImpl();
    }

    @Override
    public final z_2 createFragment() {
        // The stocktakeId extra is forwarded as the fragment's argument; a missing extra gives 0L.
        z_2 stocktakeDetailFragment = new StocktakeDetailFragment();
        stocktakeDetailFragment.setArguments(Room.bundleOf(new Pair("stocktakeId", getIntent().getLongExtra("stocktakeId", 0L))));
        return stocktakeDetailFragment;
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the unsynchronised read skips the lock after the first call, and
        // the second check inside stops two threads from each building a manager.
        if (componentManager == null) {
            Object lock;
            lock = componentManagerLock;
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return componentManager;
    }

    public final void onCreateImpl(Bundle savedInstanceState) {
        LaunchManager.onTracePage(this, "page_onCreate", true);
        PageManger.onTracePageBegin(this, "onCreate", true);
        super.onCreate(savedInstanceState);
        // The holder is fetched only when the application exposes a generated component, and an
        // invalid holder is given the default view-model creation extras.
        if (getApplication() instanceof GeneratedComponentManager && (savedStateHandleHolder = componentManager().getSavedStateHandleHolder()).isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
        PageManger.onTracePageEnd(this, "onCreate", true);
    }
}
