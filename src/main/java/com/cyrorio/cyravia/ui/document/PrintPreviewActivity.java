/*
 * Hosts PrintPreviewFragment and hands it an OrderDocument through the static field
 * pendingFragmentHolder. createFragment moves that value into the instance field fragmentHolder
 * and clears the static, and the fragment reads fragmentHolder when its view is set up. Each
 * lifecycle callback records LaunchManager and PageManger trace calls and delegates to a traced*
 * helper, which makes its own trace calls around the super call. The component manager is built
 * lazily under a lock, and onCreateTraced fetches a SavedStateHandleHolder from it that onDestroy
 * clears.
 */
package com.cyrorio.cyravia.ui.document;

import app.contribution.ActivityMembersInjector;

import F0.z_2;

import app.activity.BaseAppActivity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import Z5.d_2;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider.Factory;

import com.efs.sdk.launch.LaunchManager;
import com.umeng.pagesdk.PageManger;

import i5.b_2;

import receipt.OrderDocument;

public final class PrintPreviewActivity extends BaseAppActivity
        implements b_2 {

    /**
     * Static and volatile, so a value written before the activity is created is visible to
     * createFragment. It holds at most one pending document at a time.
     */
    public static volatile OrderDocument pendingFragmentHolder;

    /**
     * Per-activity copy of the document that PrintPreviewFragment.L reads; null means the fragment
     * will not show anything.
     */
    public OrderDocument fragmentHolder;

    public volatile g5.b_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public SavedStateHandleHolder bridge;

    public PrintPreviewActivity() {
        // Registers an ActivityMembersInjector for this activity, with tag 3, through j during
        // construction.
        j(new ActivityMembersInjector(this, 3));
    }

    @Override
    public final Object a() {
        return getActivityComponentManager().a();
    }

    @Override
    public final Factory b() {
        Factory defaultFactory = super.b();
        return d_2.t(this, defaultFactory);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        LaunchManager.onTracePage(this, "page_onCreate", true);
        PageManger.onTracePageBegin(this, "onCreate", true);
        onCreateTraced(bundle);
        PageManger.onTracePageEnd(this, "onCreate", true);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // bridge stays null when the application does not implement b_2, so the check avoids a
        // NullPointerException here.
        if (bridge != null) {
            bridge.clear();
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
        // The value is copied and the static is then nulled, so only the first createFragment
        // after it is set receives the document. A second call gets null, and the fragment's L
        // then finishes and returns.
        fragmentHolder = pendingFragmentHolder;
        pendingFragmentHolder = null;
        return new PrintPreviewFragment();
    }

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

    public final g5.b_2 getActivityComponentManager() {
        // Double-checked locking: componentManager is volatile, so at most one g5.b_2 is ever
        // stored even if threads race on the first call.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new g5.b_2((Activity) this);
                }
            }
        }
        return componentManager;
    }

    public final void onCreateTraced(Bundle bundle) {
        LaunchManager.onTracePage(this, "page_onCreate", true);
        PageManger.onTracePageBegin(this, "onCreate", true);
        // super.onCreate runs first, so the activity is initialized before the component manager
        // is asked for the holder.
        super.onCreate(bundle);
        // The holder is fetched only when the application object implements b_2. If it reports
        // isInvalid, it is given this activity's default view-model creation extras.
        if (getApplication() instanceof b_2) {
            bridge = getActivityComponentManager().c();
            if (bridge.isInvalid()) {
                bridge.setExtras(getDefaultViewModelCreationExtras());
            }
        }
        PageManger.onTracePageEnd(this, "onCreate", true);
    }
}
