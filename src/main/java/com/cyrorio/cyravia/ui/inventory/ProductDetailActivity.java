/*
 * Hosts a ProductDetailFragment inside BaseAppActivity and reports its lifecycle to the PageManger
 * and LaunchManager tracers. Each public lifecycle override records trace marks and then delegates
 * to an Inner method. That method records the same marks again and calls the platform method, so
 * every event is traced in two nested layers. onCreateInner also sets up the
 * SavedStateHandleHolder, which onDestroy clears. a() and b() supply injection through a component
 * manager that is built lazily.
 */
package com.cyrorio.cyravia.ui.inventory;

import F0.z_2;

import Z5.d_2;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider.Factory;

import app.activity.BaseAppActivity;

import com.efs.sdk.launch.LaunchManager;
import com.umeng.pagesdk.PageManger;

import i5.b_2;

import lambdas.ContextAvailableListener;

/**
 * Hosts {@link ProductDetailFragment}.
 */
public final class ProductDetailActivity extends BaseAppActivity implements b_2 {
    public static final int RESERVED;
    /**
     * Volatile so the unlocked check in componentManager() sees a manager fully built under the
     * lock.
     */
    public volatile g5.b_2 componentManager;
    /**
     * Assigned in onCreateInner only when the application implements b_2; otherwise it stays null
     * and onDestroy skips clear().
     */
    public dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolder;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    static {
        RESERVED = 0;
    }

    public ProductDetailActivity() {
        j(new ContextAvailableListener(this, 10));
    }

    /**
     * onPause calls this between its own begin and end marks, so one pause yields two begin marks
     * and two end marks.
     */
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
        // Unlike the other events, resume ends with a LaunchManager mark placed after the page
        // trace closes.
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
    public final Object a() {
        return componentManager().a();
    }

    @Override
    public final Factory b() {
        return d_2.t(this, super.b());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        LaunchManager.onTracePage(this, "page_onCreate", true);
        PageManger.onTracePageBegin(this, "onCreate", true);
        // super.onCreate is reached only through onCreateInner, which runs between these begin and
        // end marks.
        onCreateInner(bundle);
        PageManger.onTracePageEnd(this, "onCreate", true);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        dagger.hilt.android.internal.managers.SavedStateHandleHolder holder = this.savedStateHandleHolder;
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
        // Returns a fresh ProductDetailFragment on every call, and nothing here keeps a reference
        // to it.
        return new ProductDetailFragment();
    }

    @Override
    public final String getPageName() {
        return "product_detail";
    }

    public final g5.b_2 componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new g5.b_2((Activity) this);
                }
            }
        }
        return componentManager;
    }

    public final void onCreateInner(Bundle bundle) {
        LaunchManager.onTracePage(this, "page_onCreate", true);
        PageManger.onTracePageBegin(this, "onCreate", true);
        super.onCreate(bundle);
        // The holder is fetched only after super.onCreate. It receives the default view-model
        // creation extras when the application implements b_2 and the holder reports isInvalid.
        // The assignment inside the condition happens only when the first test passes.
        if (getApplication() instanceof b_2 && (savedStateHandleHolder = componentManager().c()).isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
        PageManger.onTracePageEnd(this, "onCreate", true);
    }
}
