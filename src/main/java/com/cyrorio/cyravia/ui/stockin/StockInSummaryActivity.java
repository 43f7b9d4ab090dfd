/*
 * Hosts a stock summary screen: createFragment builds a StockSummaryFragment with a fixed mode of
 * "in" and a day-start value taken from the intent or from DateUtils.startOfToday(). Lifecycle
 * overrides record PageManger and LaunchManager trace events, then call a perform method that
 * records the same events again around the superclass call, which gives nested double traces. A
 * lazily created Hilt component manager is shared by generatedComponent and performCreate, and the
 * saved-state holder fetched in performCreate is cleared in onDestroy when present.
 */
package com.cyrorio.cyravia.ui.stockin;

import A4.DateUtils;

import B4.ActivityCallback;

import F0.z_2;

import F2.BundleUtils;

import K4.BaseAppActivity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.efs.sdk.launch.LaunchManager;
import com.umeng.pagesdk.PageManger;
import com.cyrorio.cyravia.ui.stocksummary.StockSummaryFragment;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import app.kotlin.collections.Pair;

/**
 * Hosts StockSummaryFragment in "in" mode.
 * Accepts extra "dayStart"; defaults to DateUtils.startOfToday().
 */
public final class StockInSummaryActivity extends BaseAppActivity implements GeneratedComponentManager {
    /**
     * Assigned in the static block, so it is always 0 at runtime but is not a compile-time
     * constant.
     */
    public static final int NO_VALUE;
    /**
     * Volatile so the unlocked first check in componentManager sees a manager that is fully built.
     */
    public volatile ActivityComponentManager activityComponentManager;
    /**
     * Remains null when the Application is not a GeneratedComponentManager. onDestroy tolerates
     * that.
     */
    public SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Used only to serialize the first creation of the component manager.
     */
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    static {
        NO_VALUE = 0;
    }

    public StockInSummaryActivity() {
        // Added in the constructor so the callback is registered before the context becomes
        // available.
        addOnContextAvailableListener(new ActivityCallback(this, 29));
    }

    // Lifecycle bodies below are traced again by the outer lifecycle overrides.
    public final void performPause() {
        PageManger.onTracePageBegin(this, "onPause", true);
        super.onPause();
        PageManger.onTracePageEnd(this, "onPause", true);
    }

    public final void performRestart() {
        // Restart has no PageManger span, only the launch event, which is sent twice because
        // onRestart sends it as well.
        LaunchManager.onTracePage(this, "page_onReStart", true);
        super.onRestart();
    }

    public final void performResume() {
        PageManger.onTracePageBegin(this, "onResume", true);
        super.onResume();
        PageManger.onTracePageEnd(this, "onResume", true);
        // The resume launch event is sent after the span ends and with false, unlike the other
        // launch events.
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
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands this activity and the superclass default factory to Z5.d_2.t and returns what that
        // call produces.
        return Z5.d_2.t(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Outer create trace; performCreate repeats both events, so page_onCreate is logged twice.
        LaunchManager.onTracePage(this, "page_onCreate", true);
        PageManger.onTracePageBegin(this, "onCreate", true);
        performCreate(bundle);
        PageManger.onTracePageEnd(this, "onCreate", true);
    }

    @Override
    public final void onDestroy() {
        // The holder is cleared after the superclass teardown has completed.
        super.onDestroy();
        SavedStateHandleHolder holder = this.savedStateHandleHolder;
        if (holder != null) {
            holder.clear();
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
        // Builds a new fragment on every call.
        z_2 frag = new StockSummaryFragment();
        Pair[] args = new Pair[2];
        // The mode is always "in", whatever the intent holds.
        args[0] = new Pair("mode", "in");
        // Java evaluates the default argument before the call, so startOfToday() runs even when
        // dayStart is present; without the extra, the value is the start of the day on which
        // createFragment runs.
        Long dayStart = getIntent().getLongExtra("dayStart", DateUtils.startOfToday());
        args[1] = new Pair("dayStart", dayStart);
        frag.setArguments(BundleUtils.bundleOf(args));
        return frag;
    }

    public final ActivityComponentManager componentManager() {
        // The first check avoids locking after creation, and the second check, under the lock,
        // ensures only one manager is ever assigned.
        if (activityComponentManager == null) {
            synchronized (componentManagerLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return activityComponentManager;
    }

    public final void performCreate(Bundle bundle) {
        LaunchManager.onTracePage(this, "page_onCreate", true);
        PageManger.onTracePageBegin(this, "onCreate", true);
        // Superclass creation completes before the holder lookup below.
        super.onCreate(bundle);
        // Because && short-circuits, componentManager() is not called here when the Application is
        // not a GeneratedComponentManager, and the holder field then stays null. When the check
        // passes, the holder is always assigned, but extras are set only if it reports itself
        // invalid.
        if (getApplication() instanceof GeneratedComponentManager
                && (savedStateHandleHolder = componentManager().getSavedStateHandleHolder()).isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
        PageManger.onTracePageEnd(this, "onCreate", true);
    }
}
