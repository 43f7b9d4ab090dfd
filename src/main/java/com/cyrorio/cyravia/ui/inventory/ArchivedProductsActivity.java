/*
 * Hosts the archived-products screen: createFragment hands the base activity a new
 * ArchivedProductsFragment, and the class wires Hilt's activity component and the ViewModel
 * factory around it. A context-available listener registered in the constructor runs during
 * creation. The component manager is built lazily under a lock, and onCreateInjected stores the
 * saved-state holder that onDestroy later clears. Each lifecycle override records LaunchManager
 * and PageManger trace markers, then calls its *Traced partner, which records the same markers
 * again around the real super call, so every event is traced twice in nested order.
 */
package com.cyrorio.cyravia.ui.inventory;

import app.contribution.ActivityMembersInjector;

import F0.z_2;

import app.activity.BaseAppActivity;

import app.hilt.util.UiUtils;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.efs.sdk.launch.LaunchManager;
import com.umeng.pagesdk.PageManger;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;

public final class ArchivedProductsActivity extends BaseAppActivity implements GeneratedComponentManager {
    /**
     * Created at most once by getComponentManager; volatile so the unlocked first read sees a
     * manager fully built by another thread.
     */
    public volatile ActivityComponentManager componentManager;
    /**
     * Saved-state holder set in onCreateInjected and cleared in onDestroy; stays null when the
     * application is not a GeneratedComponentManager.
     */
    public SavedStateHandleHolder delegate;
    public final Object lock = new Object();
    public boolean injected = false;

    public ArchivedProductsActivity() {
        // Registered in the constructor, so the injector is in place before the activity's context
        // becomes available and runs when it does.
        ActivityMembersInjector listener = new ActivityMembersInjector(this, 8);
        addOnContextAvailableListener(listener);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // ViewModels requested through the default provider use the factory UiUtils derives from
        // the superclass factory.
        return UiUtils.activityViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the first null test skips the lock on the common path, and the
        // second, inside the lock, stops two racing threads from each building a manager.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return this.componentManager;
    }

    /**
     * This is the only call to super.onCreate, so onCreate must call it exactly once. The
     * saved-state holder is fetched only when the application is a GeneratedComponentManager. Its
     * target is filled only while the holder reports itself invalid.
     */
    public final void onCreateInjected(Bundle savedInstanceState) {
        LaunchManager.onTracePage(this, "page_onCreate", true);
        PageManger.onTracePageBegin(this, "onCreate", true);
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = getComponentManager().getSavedStateHandleHolder();
            this.delegate = holder;
            if (holder.isInvalid()) {
                holder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
        PageManger.onTracePageEnd(this, "onCreate", true);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Read once into a local so the null test and the clear act on the same holder.
        SavedStateHandleHolder holder = this.delegate;
        if (holder != null) {
            holder.clear();
        }
    }

    public final void onRestartTraced() {
        LaunchManager.onTracePage(this, "page_onReStart", true);
        super.onRestart();
    }

    public final void onStartTraced() {
        LaunchManager.onTracePage(this, "page_onStart", true);
        PageManger.onTracePageBegin(this, "onStart", true);
        super.onStart();
        PageManger.onTracePageEnd(this, "onStart", true);
    }

    public final void onPauseTraced() {
        PageManger.onTracePageBegin(this, "onPause", true);
        super.onPause();
        PageManger.onTracePageEnd(this, "onPause", true);
    }

    public final void onResumeTraced() {
        PageManger.onTracePageBegin(this, "onResume", true);
        super.onResume();
        PageManger.onTracePageEnd(this, "onResume", true);
        // page_onResume is marked with false and only after super.onResume has returned, unlike
        // the other LaunchManager marks, which pass true before the super call.
        LaunchManager.onTracePage(this, "page_onResume", false);
    }

    public final void onStopTraced() {
        LaunchManager.onTracePage(this, "page_onStop", true);
        super.onStop();
    }

    /**
     * Returns a fresh fragment on every call; nothing here caches it.
     */
    @Override
    public final z_2 createFragment() {
        return new ArchivedProductsFragment();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        LaunchManager.onTracePage(this, "page_onCreate", true);
        PageManger.onTracePageBegin(this, "onCreate", true);
        // onCreateInjected repeats the page_onCreate markers itself, so one creation logs an outer
        // begin/end pair around an inner one.
        onCreateInjected(savedInstanceState);
        PageManger.onTracePageEnd(this, "onCreate", true);
    }

    /**
     * onRestart and onStop record only LaunchManager marks, with no PageManger begin/end pair.
     */
    @Override
    public final void onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true);
        onRestartTraced();
    }

    @Override
    public final void onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true);
        PageManger.onTracePageBegin(this, "onStart", true);
        onStartTraced();
        PageManger.onTracePageEnd(this, "onStart", true);
    }

    @Override
    public final void onPause() {
        PageManger.onTracePageBegin(this, "onPause", true);
        onPauseTraced();
        PageManger.onTracePageEnd(this, "onPause", true);
    }

    @Override
    public final void onResume() {
        PageManger.onTracePageBegin(this, "onResume", true);
        onResumeTraced();
        PageManger.onTracePageEnd(this, "onResume", true);
        LaunchManager.onTracePage(this, "page_onResume", false);
    }

    @Override
    public final void onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true);
        onStopTraced();
    }
}
