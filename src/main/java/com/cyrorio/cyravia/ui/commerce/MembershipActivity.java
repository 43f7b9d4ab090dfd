/*
 * Shows the membership screen as an activity. createFragment supplies a MembershipFragment, and a
 * single lazily built component manager backs a() and supplies the saved-state holder. The create,
 * start, restart, resume, pause and stop callbacks are each traced through LaunchManager and
 * PageManger. Every public callback emits its events and then delegates to a traced* helper that
 * emits them again around the superclass call. The holder picked up during create is cleared on
 * destroy.
 */
package com.cyrorio.cyravia.ui.commerce;

import F0.z_2;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import Z5.d_2;

import app.activity.BaseAppActivity;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider.Factory;

import com.efs.sdk.launch.LaunchManager;
import com.umeng.pagesdk.PageManger;

import i5.b_2;

import app.stockout.coroutines.ActivityInjectorCallback;

public final class MembershipActivity extends BaseAppActivity implements b_2 {
    public static final int DEFAULT_VALUE;
    /**
     * Assigned only when the application implements b_2. It stays null otherwise, and onDestroy
     * guards against that.
     */
    public SavedStateHandleHolder delegate;
    public final Object lock = new Object();
    /**
     * Volatile so that the double-checked creation in getComponentManager never exposes a
     * half-built manager to another thread.
     */
    public volatile g5.b_2 componentManager;
    public boolean injected = false;

    static {
        DEFAULT_VALUE = 0;
    }

    public MembershipActivity() {
        // Registers an ActivityInjectorCallback with j during construction, ahead of any lifecycle
        // callback. The 14 is passed through unchanged.
        j(new ActivityInjectorCallback(this, 14));
    }

    /**
     * The superclass create runs before the holder is fetched. Because the assignment is inside
     * the condition, it is skipped entirely when the application is not a b_2.
     */
    public final void performCreate(Bundle savedInstanceState) {
        LaunchManager.onTracePage(this, "page_onCreate", true);
        PageManger.onTracePageBegin(this, "onCreate", true);
        super.onCreate(savedInstanceState);
        // Hand the creation extras to the holder while it has none yet
        if ((getApplication() instanceof b_2) && (this.delegate = getComponentManager().c()).isInvalid()) {
            this.delegate.setExtras(getDefaultViewModelCreationExtras());
        }
        PageManger.onTracePageEnd(this, "onCreate", true);
    }

    // Traced bodies of the lifecycle callbacks below
    public final void tracedPause() {
        PageManger.onTracePageBegin(this, "onPause", true);
        super.onPause();
        PageManger.onTracePageEnd(this, "onPause", true);
    }

    public final void tracedRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true);
        super.onRestart();
    }

    public final void tracedResume() {
        PageManger.onTracePageBegin(this, "onResume", true);
        super.onResume();
        PageManger.onTracePageEnd(this, "onResume", true);
        LaunchManager.onTracePage(this, "page_onResume", false);
    }

    public final void tracedStart() {
        LaunchManager.onTracePage(this, "page_onStart", true);
        PageManger.onTracePageBegin(this, "onStart", true);
        super.onStart();
        PageManger.onTracePageEnd(this, "onStart", true);
    }

    public final void tracedStop() {
        LaunchManager.onTracePage(this, "page_onStop", true);
        super.onStop();
    }

    @Override
    public final Object a() {
        return getComponentManager().a();
    }

    /**
     * Only the first caller to find null under the lock creates the manager. Later calls return
     * the existing one without locking.
     */
    public final g5.b_2 getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new g5.b_2((Activity) this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Factory b() {
        // Returns whatever d_2.t builds from this activity and the superclass default factory.
        return d_2.t(this, super.b());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Together with the pair inside performCreate, one create records nested onCreate
        // begin/end spans.
        LaunchManager.onTracePage(this, "page_onCreate", true);
        PageManger.onTracePageBegin(this, "onCreate", true);
        performCreate(savedInstanceState);
        PageManger.onTracePageEnd(this, "onCreate", true);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder switchDelegate = this.delegate;
        if (switchDelegate != null) {
            switchDelegate.clear();
        }
    }

    @Override
    public final void onPause() {
        PageManger.onTracePageBegin(this, "onPause", true);
        tracedPause();
        PageManger.onTracePageEnd(this, "onPause", true);
    }

    @Override
    public final void onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true);
        tracedRestart();
    }

    @Override
    public final void onResume() {
        PageManger.onTracePageBegin(this, "onResume", true);
        tracedResume();
        PageManger.onTracePageEnd(this, "onResume", true);
        // Resume is the only LaunchManager event given false as its last argument, here and in
        // tracedResume.
        LaunchManager.onTracePage(this, "page_onResume", false);
    }

    @Override
    public final void onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true);
        PageManger.onTracePageBegin(this, "onStart", true);
        tracedStart();
        PageManger.onTracePageEnd(this, "onStart", true);
    }

    @Override
    public final void onStop() {
        // Stop, like restart, records only a LaunchManager event and no PageManger pair.
        LaunchManager.onTracePage(this, "page_onStop", true);
        tracedStop();
    }

    @Override
    public final z_2 createFragment() {
        // Builds a new MembershipFragment on each call.
        return new MembershipFragment();
    }
}
