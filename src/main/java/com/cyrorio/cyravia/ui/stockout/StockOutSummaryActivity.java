/*
 * Hosts a StockSummaryFragment in "out" mode for a chosen day and traces every lifecycle step
 * through PageManger and LaunchManager. Each lifecycle override traces, then calls a matching
 * perform method that traces again and calls the superclass, so each step is recorded both outside
 * and inside that method. A component manager is created lazily under double-checked locking and
 * backs a() and the saved-state holder set up in performCreate.
 */
package com.cyrorio.cyravia.ui.stockout;

import app.media.DateUtils;

import F0.z_2;

import F2.p_2;

import app.activity.BaseAppActivity;

import Z5.d_2;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider.Factory;

import com.efs.sdk.launch.LaunchManager;
import com.umeng.pagesdk.PageManger;
import com.cyrorio.cyravia.ui.stocksummary.StockSummaryFragment;

import i5.b_2;

import kotlin.Pair;

import app.stockout.coroutines.ActivityInjectorCallback;

public final class StockOutSummaryActivity extends BaseAppActivity implements b_2 {
    public static final int INIT_MARKER;
    /**
     * Declared volatile so the double-checked locking in componentManager() never hands another
     * thread a partly built instance.
     */
    public volatile g5.b_2 componentManager;
    public dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Lock used only by componentManager() to create the manager once.
     */
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    static {
        INIT_MARKER = 0;
    }

    public StockOutSummaryActivity() {
        // The ActivityInjectorCallback is registered at construction, before any lifecycle
        // callback runs.
        j(new ActivityInjectorCallback(this, 3));
    }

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
    public final Object a() {
        return componentManager().a();
    }

    @Override
    public final Factory b() {
        // Wraps the superclass factory with this activity before it is returned.
        return d_2.t(this, super.b());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        LaunchManager.onTracePage(this, "page_onCreate", true);
        PageManger.onTracePageBegin(this, "onCreate", true);
        // super.onCreate runs inside performCreate, between its trace calls.
        performCreate(bundle);
        PageManger.onTracePageEnd(this, "onCreate", true);
    }

    @Override
    public final void onDestroy() {
        // The saved-state holder is cleared after the superclass has finished destroying, and only
        // when performCreate set one.
        super.onDestroy();
        dagger.hilt.android.internal.managers.SavedStateHandleHolder holder = this.savedStateHandleHolder;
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
        z_2 fragment = new StockSummaryFragment();
        Pair[] pairArr = new Pair[2];
        pairArr[0] = new Pair("mode", "out");
        // Without a dayStart extra the summary covers the current day, taken from
        // DateUtils.startOfToday(); the primitive long is boxed into a Long for the pair.
        Long dayStart = getIntent().getLongExtra("dayStart", DateUtils.startOfToday());
        pairArr[1] = new Pair("dayStart", dayStart);
        Bundle bundle = p_2.b(pairArr);
        // The bundle holds exactly two entries, mode "out" and dayStart, and is handed to the
        // fragment before it is returned.
        fragment.V(bundle);
        return fragment;
    }

    public final g5.b_2 componentManager() {
        // The first check skips locking once the manager exists; the second, inside the lock,
        // stops two threads that both saw null from each creating one.
        if (componentManager == null) {
            Object lock = componentManagerLock;
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new g5.b_2((Activity) this);
                }
            }
        }
        return componentManager;
    }

    public final void performCreate(Bundle bundle) {
        LaunchManager.onTracePage(this, "page_onCreate", true);
        PageManger.onTracePageBegin(this, "onCreate", true);
        super.onCreate(bundle);
        // Only an invalid holder gets the default creation extras
        if (getApplication() instanceof b_2 && (savedStateHandleHolder = componentManager().c()).isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
        PageManger.onTracePageEnd(this, "onCreate", true);
    }
}
