/*
 * Hosts the product edit screen: createFragment supplies a new ProductEditFragment and getPageName
 * reports "product_edit". The component manager is created lazily under lock and also supplies the
 * SavedStateHandleHolder that onCreateTraced prepares and onDestroy clears. The lifecycle
 * callbacks are wrapped with LaunchManager and PageManger tracing: each public callback traces
 * around a matching Traced method, which traces again before calling super.
 */
package com.cyrorio.cyravia.ui.inventory;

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

public final class ProductEditActivity extends BaseAppActivity implements b_2 {
    /**
     * Declared volatile so that a reference written inside the lock is seen fully constructed by
     * threads that read it without locking.
     */
    public volatile g5.b_2 componentManager;

    /**
     * Guards creation of componentManager; it is final so that every thread locks on the same
     * object.
     */
    public final Object lock;
    public boolean injected;
    public dagger.hilt.android.internal.managers.SavedStateHandleHolder viewBinder;

    public ProductEditActivity() {
        this.lock = new Object();
        this.injected = false;
        this.j(new ActivityMembersInjector(this, 11));
    }

    @Override
    public final z_2 createFragment() {
        return new ProductEditFragment();
    }

    @Override
    public final String getPageName() {
        return "product_edit";
    }

    @Override
    public final Object a() {
        return this.getComponentManager().a();
    }

    /**
     * Double-checked creation: the outer null test skips locking once the manager exists, and the
     * inner test stops two threads that both passed the outer test from creating two managers.
     */
    public final g5.b_2 getComponentManager() {
        if (this.componentManager == null) {
            final Object lock = this.lock;
            synchronized (lock) {
                if (this.componentManager == null) {
                    this.componentManager = new g5.b_2((Activity)this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Factory b() {
        return d_2.t(this, super.b());
    }

    // Each lifecycle callback is traced here and again in its wrapper below.
    @Override
    public final void onCreate(final Bundle bundle) {
        LaunchManager.onTracePage(this, "page_onCreate", true);
        PageManger.onTracePageBegin(this, "onCreate", true);
        this.onCreateTraced(bundle);
        PageManger.onTracePageEnd(this, "onCreate", true);
    }

    public final void onCreateTraced(final Bundle bundle) {
        LaunchManager.onTracePage(this, "page_onCreate", true);
        PageManger.onTracePageBegin(this, "onCreate", true);
        super.onCreate(bundle);
        // The holder is fetched only when the application implements b_2, and its extras are set
        // only while it reports itself invalid; a valid holder is left as it is.
        if (this.getApplication() instanceof b_2 && (this.viewBinder = this.getComponentManager().c()).isInvalid()) {
            this.viewBinder.setExtras(getDefaultViewModelCreationExtras());
        }
        PageManger.onTracePageEnd(this, "onCreate", true);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Null when onCreateTraced did not fetch a holder, hence the check before clearing.
        final dagger.hilt.android.internal.managers.SavedStateHandleHolder viewBinder = this.viewBinder;
        if (viewBinder != null) {
            viewBinder.clear();
        }
    }

    @Override
    public final void onPause() {
        PageManger.onTracePageBegin(this, "onPause", true);
        this.onPauseTraced();
        PageManger.onTracePageEnd(this, "onPause", true);
    }

    public final void onPauseTraced() {
        PageManger.onTracePageBegin(this, "onPause", true);
        super.onPause();
        PageManger.onTracePageEnd(this, "onPause", true);
    }

    @Override
    public final void onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true);
        this.onRestartTraced();
    }

    public final void onRestartTraced() {
        LaunchManager.onTracePage(this, "page_onReStart", true);
        super.onRestart();
    }

    @Override
    public final void onResume() {
        PageManger.onTracePageBegin(this, "onResume", true);
        this.onResumeTraced();
        PageManger.onTracePageEnd(this, "onResume", true);
        LaunchManager.onTracePage(this, "page_onResume", false);
    }

    public final void onResumeTraced() {
        PageManger.onTracePageBegin(this, "onResume", true);
        super.onResume();
        PageManger.onTracePageEnd(this, "onResume", true);
        LaunchManager.onTracePage(this, "page_onResume", false);
    }

    @Override
    public final void onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true);
        PageManger.onTracePageBegin(this, "onStart", true);
        this.onStartTraced();
        PageManger.onTracePageEnd(this, "onStart", true);
    }

    public final void onStartTraced() {
        LaunchManager.onTracePage(this, "page_onStart", true);
        PageManger.onTracePageBegin(this, "onStart", true);
        super.onStart();
        PageManger.onTracePageEnd(this, "onStart", true);
    }

    @Override
    public final void onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true);
        this.onStopTraced();
    }

    public final void onStopTraced() {
        LaunchManager.onTracePage(this, "page_onStop", true);
        super.onStop();
    }

    public static final int DEFAULT_FLAG = 0;
}
