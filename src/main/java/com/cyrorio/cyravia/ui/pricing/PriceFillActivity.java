/*
 * Hosts the price fill page: createFragment builds a PriceFillFragment and forwards an optional
 * list of product ids from the launching intent. Every lifecycle callback adds page-tracing calls
 * around a *Traced method that invokes the platform superclass. The activity component manager is
 * created lazily with double-checked locking. A SavedStateHandleHolder is attached in onCreate
 * when the application is a component manager and is cleared in onDestroy.
 */
package com.cyrorio.cyravia.ui.pricing;

import app.contribution.ActivityMembersInjector;

import F0.z_2;

import app.activity.BaseAppActivity;

import app.hilt.util.UiUtils;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider.Factory;

import com.efs.sdk.launch.LaunchManager;
import com.umeng.pagesdk.PageManger;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public final class PriceFillActivity extends BaseAppActivity implements GeneratedComponentManager {
    public static final int DEFAULT_STATE;
    public static final int initialValue = 0;
    /**
     * Built on first access by getActivityComponentManager; volatile so the locked creation is
     * visible to all threads.
     */
    public volatile ActivityComponentManager componentManager;
    /**
     * Remains null unless the application implements GeneratedComponentManager.
     */
    public SavedStateHandleHolder activityStateHolder;
    public final Object componentLock = new Object();
    public boolean injected = false;

    static {
        DEFAULT_STATE = 0;
    }

    public PriceFillActivity() {
        // Registered before creation so it runs once a context is available.
        addContextAvailableListener(new ActivityMembersInjector(this, 21));
    }

    public final void onPauseTraced() {
        PageManger.onTracePageBegin(this, "onPause", true);
        // Performs the actual superclass pause between the trace begin and end marks.
        super.onPause();
        PageManger.onTracePageEnd(this, "onPause", true);
    }

    public final void onRestartTraced() {
        LaunchManager.onTracePage(this, "page_onReStart", true);
        // Restart gets only a launch trace before the superclass call.
        super.onRestart();
    }

    public final void onResumeTraced() {
        PageManger.onTracePageBegin(this, "onResume", true);
        super.onResume();
        PageManger.onTracePageEnd(this, "onResume", true);
        LaunchManager.onTracePage(this, "page_onResume", false);
    }

    public final void onStartTraced() {
        // The launch and page traces open before the superclass start runs.
        LaunchManager.onTracePage(this, "page_onStart", true);
        PageManger.onTracePageBegin(this, "onStart", true);
        super.onStart();
        PageManger.onTracePageEnd(this, "onStart", true);
    }

    public final void onStopTraced() {
        LaunchManager.onTracePage(this, "page_onStop", true);
        super.onStop();
    }

    @Override
    public final Object generatedComponent() {
        return getActivityComponentManager().generatedComponent();
    }

    @Override
    public final Factory b() {
        // Wraps the superclass factory with UiUtils.createPrimaryRepository.
        return UiUtils.createPrimaryRepository(this,
                super.b());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        LaunchManager.onTracePage(this, "page_onCreate", true);
        PageManger.onTracePageBegin(this, "onCreate", true);
        // Does the real creation work between the outer trace marks.
        onCreateInternal(savedInstanceState);
        PageManger.onTracePageEnd(this, "onCreate", true);
    }

    @Override
    public final void onDestroy() {
        // The holder is cleared only after the superclass has finished destroying.
        super.onDestroy();
        SavedStateHandleHolder holder = this.activityStateHolder;
        if (holder != null) {
            holder.clear();
        }
    }

    @Override
    public final void onPause() {
        PageManger.onTracePageBegin(this, "onPause", true);
        // onPauseTraced is the method that actually calls super.onPause.
        onPauseTraced();
        PageManger.onTracePageEnd(this, "onPause", true);
    }

    @Override
    public final void onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true);
        onRestartTraced();
    }

    @Override
    public final void onResume() {
        PageManger.onTracePageBegin(this, "onResume", true);
        onResumeTraced();
        // The page trace closes after onResumeTraced returns; the launch trace follows it.
        PageManger.onTracePageEnd(this, "onResume", true);
        LaunchManager.onTracePage(this, "page_onResume", false);
    }

    @Override
    public final void onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true);
        PageManger.onTracePageBegin(this, "onStart", true);
        onStartTraced();
        PageManger.onTracePageEnd(this, "onStart", true);
    }

    @Override
    public final void onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true);
        // onStopTraced performs the superclass stop.
        onStopTraced();
    }

    @Override
    public final z_2 createFragment() {
        PriceFillFragment fragment = new PriceFillFragment();
        // Returns null when the intent carries no such extra.
        long[] scopeProductIds = getIntent().getLongArrayExtra("scopeProductIds");
        Bundle args = new Bundle();
        // Ids are forwarded only when present and non-empty. An intent with [3, 7] passes both ids
        // on, while a null or empty array leaves the key absent.
        if (scopeProductIds != null && scopeProductIds.length != 0) {
            args.putLongArray("scopeProductIds", scopeProductIds);
        }
        // Arguments are always set, even if the bundle is empty.
        fragment.setArguments(args);
        return fragment;
    }

    public final ActivityComponentManager getActivityComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    // Checked again under the lock so only one manager is created.
                    componentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return componentManager;
    }

    public final void onCreateInternal(Bundle savedInstanceState) {
        LaunchManager.onTracePage(this, "page_onCreate", true);
        PageManger.onTracePageBegin(this, "onCreate", true);
        // super.onCreate runs first; the holder is read only after it.
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder activityStateHolder = getActivityComponentManager().getSavedStateHandleHolder();
            this.activityStateHolder = activityStateHolder;
            // An invalid holder is given the default creation extras; a valid one is left as it
            // is.
            if (activityStateHolder.isInvalid()) {
                this.activityStateHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
        PageManger.onTracePageEnd(this, "onCreate", true);
    }
}
