/*
 * Hosts the team management screen: createFragment supplies a new TeamManageFragment, and the
 * activity's component comes from an ActivityComponentManager built on first use. Each lifecycle
 * override records trace marks through PageManger and LaunchManager and then calls its matching
 * *Traced method, which records its own marks around the call to the superclass. performCreate,
 * reached from onCreate, also sets up the SavedStateHandleHolder that onDestroy clears.
 */
package com.cyrorio.cyravia.ui.team;

import F0.z_2;

import app.activity.BaseAppActivity;

import app.hilt.util.UiUtils;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import app.stockout.coroutines.ActivityInjectorCallback;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider.Factory;

import com.efs.sdk.launch.LaunchManager;
import com.umeng.pagesdk.PageManger;

import components.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

public final class TeamManageActivity extends BaseAppActivity implements GeneratedComponentManager {

    public static final int DEFAULT_VALUE = 0;
    public volatile ActivityComponentManager componentManager;
    /**
     * Set only in performCreate, and only when the application is a GeneratedComponentManager;
     * otherwise it stays null, which onDestroy allows for.
     */
    public SavedStateHandleHolder callbackHolder;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public TeamManageActivity() {
        // Registered in the constructor, so it is in place before onCreate dispatches the
        // context-available listeners.
        addOnContextAvailableListener(new ActivityInjectorCallback(this, 8));
    }

    public final void onPauseTraced() {
        PageManger.onTracePageBegin(this, "onPause", true);
        super.onPause();
        PageManger.onTracePageEnd(this, "onPause", true);
    }

    /**
     * Around restart and stop only LaunchManager marks are recorded, with no PageManger begin and
     * end pair.
     */
    public final void onRestartTraced() {
        LaunchManager.onTracePage(this, "page_onReStart", true);
        super.onRestart();
    }

    public final void onResumeTraced() {
        PageManger.onTracePageBegin(this, "onResume", true);
        super.onResume();
        PageManger.onTracePageEnd(this, "onResume", true);
        // Recorded after super.onResume() returns, and passes false where the other marks pass
        // true.
        LaunchManager.onTracePage(this, "page_onResume", false);
    }

    public final void onStartTraced() {
        LaunchManager.onTracePage(this, "page_onStart", true);
        PageManger.onTracePageBegin(this, "onStart", true);
        super.onStart();
        PageManger.onTracePageEnd(this, "onStart", true);
    }

    public final void onStopTraced() {
        LaunchManager.onTracePage(this, "page_onStop", true);
        super.onStop();
    }

    public final void performCreate(Bundle bundle) {
        LaunchManager.onTracePage(this, "page_onCreate", true);
        PageManger.onTracePageBegin(this, "onCreate", true);
        super.onCreate(bundle);
        // Only an application that is a GeneratedComponentManager can supply the holder; on any
        // other application this step is skipped.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder createCallbackHolder = getComponentManager().getSavedStateHandleHolder();
            this.callbackHolder = createCallbackHolder;
            // Extras from the default view model creation extras are copied in only when the
            // holder reports itself invalid; a valid holder is left as it is.
            if (createCallbackHolder.isInvalid()) {
                createCallbackHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
        PageManger.onTracePageEnd(this, "onCreate", true);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final Factory getDefaultViewModelProviderFactory() {
        return Z5.d_2.t(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        LaunchManager.onTracePage(this, "page_onCreate", true);
        PageManger.onTracePageBegin(this, "onCreate", true);
        // super.onCreate is reached through performCreate, not called here directly.
        performCreate(bundle);
        PageManger.onTracePageEnd(this, "onCreate", true);
    }

    @Override
    public final void onDestroy() {
        // Cleared after super.onDestroy(); the null check covers applications for which
        // performCreate never set the holder.
        super.onDestroy();
        SavedStateHandleHolder switchDelegate = this.callbackHolder;
        if (switchDelegate != null) {
            switchDelegate.clear();
        }
    }

    @Override
    public final void onPause() {
        PageManger.onTracePageBegin(this, "onPause", true);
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
        onStopTraced();
    }

    @Override
    public final z_2 createFragment() {
        // Returns a new instance on every call; nothing here keeps or reuses an earlier one.
        return new TeamManageFragment();
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking on the volatile field, so only one ActivityComponentManager is
        // built even if several threads ask at once.
        if (componentManager == null) {
            synchronized (this.componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return componentManager;
    }
}
