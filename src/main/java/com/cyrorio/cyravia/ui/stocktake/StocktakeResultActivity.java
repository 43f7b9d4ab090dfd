/*
 * Hosts StocktakeResultFragment and passes it the draft id from the launching intent. Each
 * lifecycle override brackets a traced* helper with LaunchManager and PageManger page-tracing
 * calls, and the helper repeats those calls around the matching super call. The Hilt component
 * manager is created lazily and shared by generatedComponent and tracedOnCreate. The saved-state
 * holder obtained during creation stays in extrasHolder until onDestroy clears it.
 */
package com.cyrorio.cyravia.ui.stocktake;

import F0.z_2;

import app.activity.BaseAppActivity;


import app.kotlin.collections.Pair;

import app.util.Room;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider.Factory;

import com.efs.sdk.launch.LaunchManager;
import com.umeng.pagesdk.PageManger;

import dagger.hilt.internal.GeneratedComponentManager;

import app.stockout.coroutines.ActivityInjectorCallback;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public final class StocktakeResultActivity extends BaseAppActivity implements GeneratedComponentManager {
    public static final int DEFAULT_STATE;
    /**
     * volatile so that the unlocked check in getComponentManager sees a fully constructed manager
     * published by another thread.
     */
    public volatile ActivityComponentManager componentManager;
    /**
     * Stays null unless the application implements GeneratedComponentManager; onDestroy clears it
     * only when it is set.
     */
    public SavedStateHandleHolder extrasHolder;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    static {
        DEFAULT_STATE = 0;
    }

    public StocktakeResultActivity() {
        // Passes an ActivityInjectorCallback built from this activity to the inherited j method
        // during construction.
        j(new ActivityInjectorCallback(this, 7));
    }

    // Lifecycle bodies wrapped by the page tracing calls of the overrides below.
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

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final Factory b() {
        return Z5.d_2.t(this, super.b());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        LaunchManager.onTracePage(this, "page_onCreate", true);
        PageManger.onTracePageBegin(this, "onCreate", true);
        tracedOnCreate(bundle);
        PageManger.onTracePageEnd(this, "onCreate", true);
    }

    @Override
    public final void onDestroy() {
        // Framework teardown comes first, then any holder obtained in tracedOnCreate is cleared.
        super.onDestroy();
        SavedStateHandleHolder holder = this.extrasHolder;
        if (holder != null) {
            holder.clear();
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
        // The fragment gets a one-entry argument bundle keyed draftId. getLongExtra yields 0 when
        // the intent has no such extra, so the fragment then sees draftId 0 rather than a missing
        // key. The intent is read on each call, so a fragment created later uses whatever intent
        // the activity holds at that time.
        z_2 frag = new StocktakeResultFragment();
        frag.setArguments(Room.bundleOf(new Pair[]{new Pair("draftId", (Long) getIntent().getLongExtra("draftId", 0L))}));
        return frag;
    }

    /**
     * Double-checked locking: the lock is taken only while the field is null, and the inner check
     * keeps a second thread from replacing a manager the first one just created.
     */
    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return componentManager;
    }

    public final void tracedOnCreate(Bundle bundle) {
        LaunchManager.onTracePage(this, "page_onCreate", true);
        PageManger.onTracePageBegin(this, "onCreate", true);
        super.onCreate(bundle);
        // The holder is fetched only when the application implements GeneratedComponentManager. An
        // invalid holder is given this activity's default view-model creation extras, and a valid
        // one is left unchanged.
        if (getApplication() instanceof GeneratedComponentManager
                && (extrasHolder = getComponentManager().getSavedStateHandleHolder()).isInvalid()) {
            extrasHolder.setExtras(getDefaultViewModelCreationExtras());
        }
        PageManger.onTracePageEnd(this, "onCreate", true);
    }
}
