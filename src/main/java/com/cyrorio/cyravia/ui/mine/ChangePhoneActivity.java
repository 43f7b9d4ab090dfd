/*
 * Hosts ChangePhoneFragment and passes it the change_phone_mode extra from the launching Intent.
 * Every lifecycle callback is wrapped in LaunchManager and PageManger trace calls. A component
 * manager is created lazily under a lock and serves a(). During creation it also supplies, through
 * c(), a SavedStateHandleHolder that onDestroy clears.
 */
package com.cyrorio.cyravia.ui.mine;

import app.contribution.ActivityMembersInjector;

import F0.z_2;

import F2.p_2;

import app.activity.BaseAppActivity;

import Z5.d_2;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider.Factory;

import com.efs.sdk.launch.LaunchManager;
import com.umeng.pagesdk.PageManger;

import i5.b_2;

import kotlin.Pair;

/** Phone change and binding host activity. */
public final class ChangePhoneActivity extends BaseAppActivity implements b_2 {
    /**
     * volatile, so that the instance written inside the synchronized block in getComponentManager
     * is seen by threads that read the field without taking the lock.
     */
    public volatile g5.b_2 componentManager;
    public final Object lock;
    public boolean injected;
    public dagger.hilt.android.internal.managers.SavedStateHandleHolder presenter;

    /**
     * Passes an ActivityMembersInjector to j at construction time; injected starts out false.
     */
    public ChangePhoneActivity() {
        lock = new Object();
        injected = false;
        j(new ActivityMembersInjector(this, 17));
    }

    @Override
    public final z_2 createFragment() {
        // A missing extra becomes CHANGE. Any other string is passed on unchecked, and the
        // fragment's getChangeMode falls back to CHANGE for names that PhoneChangeMode does not
        // have.
        final String stringExtra = getIntent().getStringExtra("change_phone_mode");
        final String mode = stringExtra == null ? "CHANGE" : stringExtra;
        final z_2 fragment = new ChangePhoneFragment();
        fragment.V(p_2.b(new Pair<>("change_phone_mode", mode)));
        return fragment;
    }

    public final g5.b_2 getComponentManager() {
        // Double-checked locking: the outer check skips the lock once the manager exists. The
        // inner check stops two threads that both saw null from each creating a manager.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new g5.b_2((Activity) this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object a() {
        return getComponentManager().a();
    }

    @Override
    public final Factory b() {
        // Hands this activity and the base class's Factory to d_2.t and returns whatever it
        // builds.
        return d_2.t(this, super.b());
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        LaunchManager.onTracePage(this, "page_onCreate", true);
        PageManger.onTracePageBegin(this, "onCreate", true);
        injectAndCreate(bundle);
        PageManger.onTracePageEnd(this, "onCreate", true);
    }

    public final void injectAndCreate(final Bundle savedInstanceState) {
        LaunchManager.onTracePage(this, "page_onCreate", true);
        PageManger.onTracePageBegin(this, "onCreate", true);
        // super.onCreate runs first. The holder is fetched only when the application implements
        // b_2; otherwise presenter stays null and onDestroy skips clearing it.
        super.onCreate(savedInstanceState);
        if (this.getApplication() instanceof b_2) {
            final dagger.hilt.android.internal.managers.SavedStateHandleHolder presenter = this.getComponentManager().c();
            this.presenter = presenter;
            // Extras are set only on a holder that reports itself invalid, and they come from this
            // activity's default view model creation extras.
            if (presenter.isInvalid()) {
                presenter.setExtras(getDefaultViewModelCreationExtras());
            }
        }
        PageManger.onTracePageEnd(this, "onCreate", true);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        final dagger.hilt.android.internal.managers.SavedStateHandleHolder presenter = this.presenter;
        if (presenter != null) {
            presenter.clear();
        }
    }

    // Lifecycle bodies with their own trace calls; the overrides below wrap them again.
    public final void pauseTraced() {
        PageManger.onTracePageBegin(this, "onPause", true);
        super.onPause();
        PageManger.onTracePageEnd(this, "onPause", true);
    }

    public final void restartTraced() {
        LaunchManager.onTracePage(this, "page_onReStart", true);
        super.onRestart();
    }

    public final void resumeTraced() {
        PageManger.onTracePageBegin(this, "onResume", true);
        super.onResume();
        PageManger.onTracePageEnd(this, "onResume", true);
        LaunchManager.onTracePage(this, "page_onResume", false);
    }

    public final void startTraced() {
        LaunchManager.onTracePage(this, "page_onStart", true);
        PageManger.onTracePageBegin(this, "onStart", true);
        super.onStart();
        PageManger.onTracePageEnd(this, "onStart", true);
    }

    public final void stopTraced() {
        LaunchManager.onTracePage(this, "page_onStop", true);
        super.onStop();
    }

    /**
     * onRestart and onStop emit only a start-side marker with no end call. onResume's closing
     * LaunchManager call passes false where every other call passes true.
     */
    @Override
    public final void onPause() {
        PageManger.onTracePageBegin(this, "onPause", true);
        pauseTraced();
        PageManger.onTracePageEnd(this, "onPause", true);
    }

    @Override
    public final void onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true);
        restartTraced();
    }

    @Override
    public final void onResume() {
        PageManger.onTracePageBegin(this, "onResume", true);
        resumeTraced();
        PageManger.onTracePageEnd(this, "onResume", true);
        LaunchManager.onTracePage(this, "page_onResume", false);
    }

    @Override
    public final void onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true);
        PageManger.onTracePageBegin(this, "onStart", true);
        startTraced();
        PageManger.onTracePageEnd(this, "onStart", true);
    }

    @Override
    public final void onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true);
        stopTraced();
    }

    public static final int DEFAULT_FLAG = 0;
}
