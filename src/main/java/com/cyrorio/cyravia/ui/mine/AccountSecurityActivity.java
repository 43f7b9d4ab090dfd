/*
 * Hosts an AccountSecurityFragment and brackets each lifecycle callback with trace calls to
 * PageManger and LaunchManager. Every public onX traces and delegates to callSuperOnX, which
 * traces the same event again around the framework method, giving nested begin/end pairs.
 * componentManager() builds one g5.b_2 lazily under componentManagerLock. a() reads its component,
 * callSuperOnCreate may take a state holder from it, and onDestroy clears that holder.
 */
package com.cyrorio.cyravia.ui.mine;

import app.contribution.ActivityMembersInjector;

import F0.z_2;

import app.activity.BaseAppActivity;

import Z5.d_2;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider.Factory;

import com.efs.sdk.launch.LaunchManager;
import com.umeng.pagesdk.PageManger;

import i5.b_2;

public final class AccountSecurityActivity extends BaseAppActivity implements b_2 {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Read first without the lock; it is volatile so the unlocked read sees a fully constructed
     * g5.b_2.
     */
    public volatile g5.b_2 componentManager;
    /**
     * Assigned only when the application implements b_2 during callSuperOnCreate, so it may still
     * be null in onDestroy.
     */
    public dagger.hilt.android.internal.managers.SavedStateHandleHolder stateHolder;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public AccountSecurityActivity() {
        // Passes tag 16 to the injector; LowStockActivity uses 14.
        j(new ActivityMembersInjector(this, 16));
    }

    // Calls through to the framework lifecycle methods with page tracing.
    public final void callSuperOnPause() {
        PageManger.onTracePageBegin(this, "onPause", true);
        super.onPause();
        PageManger.onTracePageEnd(this, "onPause", true);
    }

    public final void callSuperOnRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true);
        super.onRestart();
    }

    public final void callSuperOnResume() {
        PageManger.onTracePageBegin(this, "onResume", true);
        super.onResume();
        PageManger.onTracePageEnd(this, "onResume", true);
        LaunchManager.onTracePage(this, "page_onResume", false);
    }

    public final void callSuperOnStart() {
        LaunchManager.onTracePage(this, "page_onStart", true);
        PageManger.onTracePageBegin(this, "onStart", true);
        super.onStart();
        PageManger.onTracePageEnd(this, "onStart", true);
    }

    public final void callSuperOnStop() {
        LaunchManager.onTracePage(this, "page_onStop", true);
        super.onStop();
    }

    @Override
    public final Object a() {
        return componentManager().a();
    }

    @Override
    public final Factory b() {
        // The superclass factory and this activity go to d_2.t, whereas Hilt_LowStockFragment uses
        // d_2.u for its fragment.
        return d_2.t(this, super.b());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        LaunchManager.onTracePage(this, "page_onCreate", true);
        PageManger.onTracePageBegin(this, "onCreate", true);
        callSuperOnCreate(bundle);
        PageManger.onTracePageEnd(this, "onCreate", true);
    }

    @Override
    public final void onDestroy() {
        // The framework destroy runs before clear(), and the null check covers applications that
        // do not implement b_2.
        super.onDestroy();
        dagger.hilt.android.internal.managers.SavedStateHandleHolder holder = this.stateHolder;
        if (holder != null) {
            holder.clear();
        }
    }

    @Override
    public final void onPause() {
        PageManger.onTracePageBegin(this, "onPause", true);
        // Together with callSuperOnPause, this emits two nested onPause spans per pause.
        callSuperOnPause();
        PageManger.onTracePageEnd(this, "onPause", true);
    }

    @Override
    public final void onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true);
        callSuperOnRestart();
    }

    @Override
    public final void onResume() {
        PageManger.onTracePageBegin(this, "onResume", true);
        callSuperOnResume();
        PageManger.onTracePageEnd(this, "onResume", true);
        LaunchManager.onTracePage(this, "page_onResume", false);
    }

    @Override
    public final void onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true);
        PageManger.onTracePageBegin(this, "onStart", true);
        callSuperOnStart();
        PageManger.onTracePageEnd(this, "onStart", true);
    }

    @Override
    public final void onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true);
        callSuperOnStop();
    }

    @Override
    public final z_2 createFragment() {
        return new AccountSecurityFragment();
    }

    public final g5.b_2 componentManager() {
        // Double-checked: the second test inside the lock stops two threads that both saw null
        // from each storing a new g5.b_2.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new g5.b_2((Activity) this);
                }
            }
        }
        return componentManager;
    }

    public final void callSuperOnCreate(Bundle bundle) {
        LaunchManager.onTracePage(this, "page_onCreate", true);
        PageManger.onTracePageBegin(this, "onCreate", true);
        super.onCreate(bundle);
        // Short-circuit order matters: without a b_2 application, componentManager() is not called
        // here and stateHolder is not assigned. With one, extras from
        // getDefaultViewModelCreationExtras() are set only if isInvalid() is true.
        if (getApplication() instanceof b_2 && (stateHolder = componentManager().c()).isInvalid()) {
            stateHolder.setExtras(getDefaultViewModelCreationExtras());
        }
        PageManger.onTracePageEnd(this, "onCreate", true);
    }
}
