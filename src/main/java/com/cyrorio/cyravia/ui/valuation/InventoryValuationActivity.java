/*
 * Screen that hosts the inventory valuation fragment, which it supplies through createFragment.
 * Its dependency component manager is built lazily under a lock. During create it takes the
 * saved-state holder from that manager, gives it default creation extras when the holder is
 * invalid, and clears it on destroy. Each lifecycle override wraps a helper in page-trace calls,
 * and the helper calls the superclass between the same kind of trace calls. onStop and onRestart
 * send only launch-trace events.
 */
package com.cyrorio.cyravia.ui.valuation;

import F0.z_2;

import app.activity.BaseAppActivity;

import app.hilt.util.UiUtils;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import app.stockout.coroutines.ActivityInjectorCallback;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.efs.sdk.launch.LaunchManager;
import com.umeng.pagesdk.PageManger;

import components.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

public final class InventoryValuationActivity extends BaseAppActivity implements GeneratedComponentManager {

    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public static final int DEFAULT_CODE = 0;

    public SavedStateHandleHolder presenter;

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models created through the default factory go through this helper, which receives
        // the base factory.
        return UiUtils.createPrimaryRepository(this, super.getDefaultViewModelProviderFactory());
    }

    public InventoryValuationActivity() {
        // The listener runs once the activity's context is available, which the platform signals
        // during super.onCreate. The 9 is passed as it stands.
        addOnContextAvailableListener(new ActivityInjectorCallback(this, 9));
    }

    @Override
    public final z_2 createFragment() {
        return new InventoryValuationFragment();
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            // Same double-checked pattern as the fragment's holder: a volatile read, then a
            // re-check under the lock, so each activity gets one manager.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        LaunchManager.onTracePage(this, "page_onCreate", true);
        PageManger.onTracePageBegin(this, "onCreate", true);
        initOnCreate(savedInstanceState);
        PageManger.onTracePageEnd(this, "onCreate", true);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Null when initOnCreate did not fetch the holder.
        if (presenter != null) {
            presenter.clear();
        }
    }

    public final void initOnCreate(Bundle savedInstanceState) {
        LaunchManager.onTracePage(this, "page_onCreate", true);
        PageManger.onTracePageBegin(this, "onCreate", true);
        // super.onCreate runs only here, and onCreate reaches it through this method.
        super.onCreate(savedInstanceState);
        // The holder is fetched only when the application is itself a component manager. Otherwise
        // presenter stays null, which onDestroy checks for.
        if (getApplication() instanceof GeneratedComponentManager) {
            presenter = getComponentManager().getSavedStateHandleHolder();
            // An invalid holder is given the default creation extras, after super.onCreate has
            // already run.
            if (presenter.isInvalid()) {
                presenter.setExtras(getDefaultViewModelCreationExtras());
            }
        }
        PageManger.onTracePageEnd(this, "onCreate", true);
    }

    @Override
    public final void onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true);
        PageManger.onTracePageBegin(this, "onStart", true);
        tracedOnStart();
        PageManger.onTracePageEnd(this, "onStart", true);
    }

    public final void tracedOnStart() {
        LaunchManager.onTracePage(this, "page_onStart", true);
        PageManger.onTracePageBegin(this, "onStart", true);
        super.onStart();
        PageManger.onTracePageEnd(this, "onStart", true);
    }

    @Override
    public final void onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true);
        tracedOnStop();
    }

    public final void tracedOnStop() {
        LaunchManager.onTracePage(this, "page_onStop", true);
        super.onStop();
    }

    @Override
    public final void onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true);
        tracedOnRestart();
    }

    public final void tracedOnRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true);
        super.onRestart();
    }

    @Override
    public final void onPause() {
        PageManger.onTracePageBegin(this, "onPause", true);
        tracedOnPause();
        PageManger.onTracePageEnd(this, "onPause", true);
    }

    public final void tracedOnPause() {
        PageManger.onTracePageBegin(this, "onPause", true);
        super.onPause();
        PageManger.onTracePageEnd(this, "onPause", true);
    }

    @Override
    public final void onResume() {
        PageManger.onTracePageBegin(this, "onResume", true);
        tracedOnResume();
        PageManger.onTracePageEnd(this, "onResume", true);
        // The resume launch event is sent after the page end, with false as its last argument,
        // unlike the other lifecycle trace calls.
        LaunchManager.onTracePage(this, "page_onResume", false);
    }

    public final void tracedOnResume() {
        PageManger.onTracePageBegin(this, "onResume", true);
        super.onResume();
        PageManger.onTracePageEnd(this, "onResume", true);
        LaunchManager.onTracePage(this, "page_onResume", false);
    }
}
