/*
 * Debug activity that hosts DevTestFragment and owns a per-activity dependency component. Each
 * lifecycle override wraps its work in PageManger and LaunchManager trace calls and delegates to a
 * *WithTrace helper that calls the matching super method. onCreate() goes through initCreate(),
 * which calls super.onCreate() and then, when the application is a GeneratedComponentManager,
 * fetches the SavedStateHandleHolder and stores the default creation extras in it; onDestroy()
 * clears the holder. generatedComponent() reads an ActivityComponentManager created on first use
 * under componentLock.
 */
package com.cyrorio.cyravia.ui.debug;

import app.contribution.ActivityMembersInjector;

import F0.z_2;

import app.activity.BaseAppActivity;

import app.hilt.util.UiUtils;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider.Factory;

import com.efs.sdk.launch.LaunchManager;
import com.umeng.pagesdk.PageManger;

import dagger.hilt.internal.GeneratedComponentManager;

import components.ActivityComponentManager;

public final class DevTestActivity extends BaseAppActivity implements GeneratedComponentManager 
{
    public static final int INITIAL_STATE;
    /**
     * Volatile, so threads passing the unlocked null check in getComponentManager() see a fully
     * constructed manager.
     */
    public volatile ActivityComponentManager componentManager;
    public SavedStateHandleHolder bannerHelper;
    public final Object componentLock = new Object();
    public boolean injected = false;

    static {
        INITIAL_STATE = 0;
    }

    public DevTestActivity() {
        // Registration only; the injector runs later, when the activity reports that its context
        // is available.
        addOnContextAvailableListener(new ActivityMembersInjector(this, 2));
    }

    /**
     * super.onPause() is called only here; onPause() surrounds this helper with its own trace
     * calls.
     */
    public final void pauseWithTrace() {
        PageManger.onTracePageBegin(this, "onPause", true);
        super.onPause();
        PageManger.onTracePageEnd(this, "onPause", true);
    }

    public final void restartWithTrace() {
        LaunchManager.onTracePage(this, "page_onReStart", true);
        super.onRestart();
    }

    public final void resumeWithTrace() {
        PageManger.onTracePageBegin(this, "onResume", true);
        super.onResume();
        PageManger.onTracePageEnd(this, "onResume", true);
        LaunchManager.onTracePage(this, "page_onResume", false);
    }

    public final void startWithTrace() {
        LaunchManager.onTracePage(this, "page_onStart", true);
        PageManger.onTracePageBegin(this, "onStart", true);
        super.onStart();
        PageManger.onTracePageEnd(this, "onStart", true);
    }

    public final void stopWithTrace() {
        LaunchManager.onTracePage(this, "page_onStop", true);
        super.onStop();
    }

    @Override
    public final Object generatedComponent() {
        // The first call also builds the ActivityComponentManager through getComponentManager().
        return getComponentManager().generatedComponent();
    }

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

    @Override
    public final Factory getDefaultViewModelProviderFactory() {
        return Z5.d_2.t(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        LaunchManager.onTracePage(this, "page_onCreate", true);
        PageManger.onTracePageBegin(this, "onCreate", true);
        // The super.onCreate() call happens inside initCreate(), so code that needs a created
        // activity belongs after this line.
        initCreate(bundle);
        PageManger.onTracePageEnd(this, "onCreate", true);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clearing target releases the creation extras stored in initCreate(). bannerHelper stays
        // null when the application is not a GeneratedComponentManager.
        SavedStateHandleHolder bannerHelper = this.bannerHelper;
        if (bannerHelper != null) {
            bannerHelper.clear();
        }
    }

    @Override
    public final void onPause() {
        PageManger.onTracePageBegin(this, "onPause", true);
        pauseWithTrace();
        PageManger.onTracePageEnd(this, "onPause", true);
    }

    @Override
    public final void onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true);
        restartWithTrace();
    }

    @Override
    public final void onResume() {
        PageManger.onTracePageBegin(this, "onResume", true);
        resumeWithTrace();
        PageManger.onTracePageEnd(this, "onResume", true);
        LaunchManager.onTracePage(this, "page_onResume", false);
    }

    @Override
    public final void onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true);
        PageManger.onTracePageBegin(this, "onStart", true);
        startWithTrace();
        PageManger.onTracePageEnd(this, "onStart", true);
    }

    @Override
    public final void onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true);
        stopWithTrace();
    }

    @Override
    public final z_2 createFragment() {
        // Builds a new DevTestFragment on each call; nothing is cached.
        return new DevTestFragment();
    }

    public final void initCreate(Bundle bundle) {
        LaunchManager.onTracePage(this, "page_onCreate", true);
        PageManger.onTracePageBegin(this, "onCreate", true);
        super.onCreate(bundle);
        // Because the holder is assigned inside the condition, bannerHelper stays set even when
        // isInvalid() is false, and onDestroy() still clears it. Extras are written only when
        // isInvalid() is true, and no holder is fetched when the application is not a
        // GeneratedComponentManager.
        if (getApplication() instanceof GeneratedComponentManager && (bannerHelper = getComponentManager().getSavedStateHandleHolder()).isInvalid()) {
            bannerHelper.setExtras(getDefaultViewModelCreationExtras());
        }
        PageManger.onTracePageEnd(this, "onCreate", true);
    }
}
