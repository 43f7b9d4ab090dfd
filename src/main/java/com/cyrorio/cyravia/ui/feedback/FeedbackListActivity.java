/*
 * Hosts the feedback list: createFragment supplies a FeedbackListFragment, and the activity owns a
 * Hilt activity component. Each lifecycle override emits page and launch trace markers, then calls
 * a matching trace method that emits the same markers again around the super call, so events are
 * recorded as nested pairs. The component manager is created once, on demand. The saved-state
 * holder it provides is set up during creation and cleared on destroy.
 */
package com.cyrorio.cyravia.ui.feedback;

import callbacks.AppVersionProcessor;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import F0.z_2;

import app.activity.BaseAppActivity;

import app.hilt.util.UiUtils;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider.Factory;

import com.efs.sdk.launch.LaunchManager;
import com.umeng.pagesdk.PageManger;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

public final class FeedbackListActivity extends BaseAppActivity implements GeneratedComponentManager {
    public static final int RESERVED;
    public volatile ActivityComponentManager componentManager;
    public SavedStateHandleHolder savedStateHolder;
    public final Object componentLock = new Object();
    public boolean injected = false;

    static {
        RESERVED = 0;
    }

    public FeedbackListActivity() {
        // Registered in the constructor so the listener runs when a context becomes available,
        // which happens before onCreate.
        addOnContextAvailableListener(new AppVersionProcessor(this, 6));
    }

    /**
     * Called only from onPause. This method, not onPause, is the one that passes the event to the
     * superclass.
     */
    public final void tracePause() {
        PageManger.onTracePageBegin(this, "onPause", true);
        super.onPause();
        PageManger.onTracePageEnd(this, "onPause", true);
    }

    /**
     * The restart and stop paths emit only a launch marker, with no page begin/end pair around the
     * super call.
     */
    public final void traceRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true);
        super.onRestart();
    }

    public final void traceResume() {
        PageManger.onTracePageBegin(this, "onResume", true);
        super.onResume();
        PageManger.onTracePageEnd(this, "onResume", true);
        LaunchManager.onTracePage(this, "page_onResume", false);
    }

    public final void traceStart() {
        LaunchManager.onTracePage(this, "page_onStart", true);
        PageManger.onTracePageBegin(this, "onStart", true);
        super.onStart();
        PageManger.onTracePageEnd(this, "onStart", true);
    }

    public final void traceStop() {
        LaunchManager.onTracePage(this, "page_onStop", true);
        super.onStop();
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final Factory getDefaultViewModelProviderFactory() {
        return Z5.d_2.t(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * All creation work, including super.onCreate, happens inside traceCreate. This override only
     * adds an outer layer of markers.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        LaunchManager.onTracePage(this, "page_onCreate", true);
        PageManger.onTracePageBegin(this, "onCreate", true);
        traceCreate(savedInstanceState);
        PageManger.onTracePageEnd(this, "onCreate", true);
    }

    @Override
    public final void onDestroy() {
        // The holder is non-null only if traceCreate fetched it, which happens only when the
        // application is a GeneratedComponentManager.
        super.onDestroy();
        SavedStateHandleHolder holder = this.savedStateHolder;
        if (holder != null) {
            holder.clear();
        }
    }

    @Override
    public final void onPause() {
        PageManger.onTracePageBegin(this, "onPause", true);
        tracePause();
        PageManger.onTracePageEnd(this, "onPause", true);
    }

    @Override
    public final void onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true);
        traceRestart();
    }

    @Override
    public final void onResume() {
        PageManger.onTracePageBegin(this, "onResume", true);
        traceResume();
        PageManger.onTracePageEnd(this, "onResume", true);
        LaunchManager.onTracePage(this, "page_onResume", false);
    }

    @Override
    public final void onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true);
        PageManger.onTracePageBegin(this, "onStart", true);
        traceStart();
        PageManger.onTracePageEnd(this, "onStart", true);
    }

    @Override
    public final void onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true);
        traceStop();
    }

    @Override
    public final z_2 createFragment() {
        return new FeedbackListFragment();
    }

    /**
     * Double-checked creation. The volatile field lets the unlocked check see a fully built
     * manager, and the lock ensures that two racing threads create only one.
     */
    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return componentManager;
    }

    public final void traceCreate(Bundle savedInstanceState) {
        LaunchManager.onTracePage(this, "page_onCreate", true);
        PageManger.onTracePageBegin(this, "onCreate", true);
        super.onCreate(savedInstanceState);
        // The holder is fetched after super.onCreate and only when the application provides
        // generated components. Creation extras are set on it only when it reports itself invalid.
        if (getApplication() instanceof GeneratedComponentManager
                && (savedStateHolder = getComponentManager().getSavedStateHandleHolder()).isInvalid()) {
            savedStateHolder.setExtras(getDefaultViewModelCreationExtras());
        }
        PageManger.onTracePageEnd(this, "onCreate", true);
    }
}
