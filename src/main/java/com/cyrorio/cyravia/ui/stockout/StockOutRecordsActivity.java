/*
 * Hosts the stock-out records screen by returning a new StockOutRecordsFragment with no arguments
 * from createFragment. Each lifecycle override sends PageManger and LaunchManager trace events and
 * calls a perform method that sends them again around the superclass call, so events appear twice
 * and nested. A lazily created Hilt component manager serves generatedComponent and performCreate;
 * performCreate stores its saved-state holder after the superclass onCreate, and onDestroy clears
 * it if it was stored.
 */
package com.cyrorio.cyravia.ui.stockout;

import F0.z_2;

import K4.BaseAppActivity;

import U4.ActivityInjectorCallback;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.efs.sdk.launch.LaunchManager;
import com.umeng.pagesdk.PageManger;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

public final class StockOutRecordsActivity extends BaseAppActivity implements GeneratedComponentManager {
    /**
     * Set in the static block, so it is 0 at runtime without being a compile-time constant.
     */
    public static final int NO_VALUE;
    /**
     * Volatile for the unlocked null check in componentManager.
     */
    public volatile ActivityComponentManager activityComponentManager;
    /**
     * Null unless performCreate ran with a GeneratedComponentManager Application. onDestroy guards
     * for it.
     */
    public SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Serializes the first creation of the component manager only.
     */
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    static {
        NO_VALUE = 0;
    }

    public StockOutRecordsActivity() {
        // This activity registers an ActivityInjectorCallback instead of an ActivityCallback,
        // again from the constructor so it precedes context availability.
        addOnContextAvailableListener(new ActivityInjectorCallback(this, 0));
    }

    // Lifecycle bodies below are traced again by the outer lifecycle overrides.
    public final void performPause() {
        PageManger.onTracePageBegin(this, "onPause", true);
        super.onPause();
        PageManger.onTracePageEnd(this, "onPause", true);
    }

    public final void performRestart() {
        // Restart records only the launch event, once here and once in onRestart.
        LaunchManager.onTracePage(this, "page_onReStart", true);
        super.onRestart();
    }

    public final void performResume() {
        PageManger.onTracePageBegin(this, "onResume", true);
        super.onResume();
        PageManger.onTracePageEnd(this, "onResume", true);
        // This launch event follows the span's end and passes false, unlike the start, stop and
        // create events.
        LaunchManager.onTracePage(this, "page_onResume", false);
    }

    public final void performStart() {
        LaunchManager.onTracePage(this, "page_onStart", true);
        PageManger.onTracePageBegin(this, "onStart", true);
        super.onStart();
        PageManger.onTracePageEnd(this, "onStart", true);
    }

    public final void performStop() {
        LaunchManager.onTracePage(this, "page_onStop", true);
        // Stop sends only launch events, once from onStop and once here, both before the
        // superclass call.
        super.onStop();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Returns what Z5.d_2.t gives for this activity and the superclass default factory.
        return Z5.d_2.t(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Together with performCreate, this reports page_onCreate twice and nests two onCreate
        // spans.
        LaunchManager.onTracePage(this, "page_onCreate", true);
        PageManger.onTracePageBegin(this, "onCreate", true);
        performCreate(bundle);
        PageManger.onTracePageEnd(this, "onCreate", true);
    }

    @Override
    public final void onDestroy() {
        // Clearing the holder waits until the superclass onDestroy returns.
        super.onDestroy();
        SavedStateHandleHolder holder = this.savedStateHandleHolder;
        if (holder != null) {
            holder.clear();
        }
    }

    @Override
    public final void onPause() {
        PageManger.onTracePageBegin(this, "onPause", true);
        performPause();
        PageManger.onTracePageEnd(this, "onPause", true);
    }

    @Override
    public final void onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true);
        performRestart();
    }

    @Override
    public final void onResume() {
        PageManger.onTracePageBegin(this, "onResume", true);
        performResume();
        PageManger.onTracePageEnd(this, "onResume", true);
        LaunchManager.onTracePage(this, "page_onResume", false);
    }

    @Override
    public final void onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true);
        PageManger.onTracePageBegin(this, "onStart", true);
        performStart();
        PageManger.onTracePageEnd(this, "onStart", true);
    }

    @Override
    public final void onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true);
        performStop();
    }

    @Override
    public final z_2 createFragment() {
        // No arguments are set, so nothing from the intent reaches the fragment; each call creates
        // a new instance.
        return new StockOutRecordsFragment();
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked creation: the manager is built at most once even when first requested
        // from several threads.
        if (activityComponentManager == null) {
            synchronized (componentManagerLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return activityComponentManager;
    }

    public final void performCreate(Bundle bundle) {
        LaunchManager.onTracePage(this, "page_onCreate", true);
        PageManger.onTracePageBegin(this, "onCreate", true);
        super.onCreate(bundle);
        // When the Application is not a GeneratedComponentManager, the && skips the manager lookup
        // and the holder stays null; otherwise the holder is stored, and extras are filled in only
        // when it reports itself invalid.
        if (getApplication() instanceof GeneratedComponentManager
                && (savedStateHandleHolder = componentManager().getSavedStateHandleHolder()).isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
        PageManger.onTracePageEnd(this, "onCreate", true);
    }
}
