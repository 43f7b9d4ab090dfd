/*
 * Hosts the stock-in result screen, handing a ResultFragment the recordId from the launching
 * intent, and reports the page name stock_in_result. Its plumbing matches the other stock-in
 * activities: a members injector registered at construction, an ActivityComponentManager created
 * once behind a lock, and a ViewModelFactories-wrapped factory. Its lifecycle overrides trace
 * through LaunchManager and PageManger, then call super* helpers that trace again around the
 * framework callback. onDestroy clears the saved-state holder if onCreate stored one.
 */
package com.cyrorio.cyravia.ui.stockin;

import app.contribution.ActivityMembersInjector;

import F0.z_2;

import util.KtxUtils;

import app.activity.BaseAppActivity;

import factories.ViewModelFactories;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import androidx.lifecycle.ViewModelProvider;

import android.app.Activity;
import android.os.Bundle;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.kotlin.collections.Pair;

import com.efs.sdk.launch.LaunchManager;
import com.umeng.pagesdk.PageManger;
import com.cyrorio.cyravia.ui.result.ResultFragment;

public final class StockInResultActivity extends BaseAppActivity implements GeneratedComponentManager {
    public static final int UNSET = 0;
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public StockInResultActivity() {
        // Registered at construction so it runs when the context first becomes available; 27 is
        // the value this screen passes.
        addOnContextAvailableListener(new ActivityMembersInjector(this, 27));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getComponentManager() {
        // The second check stops concurrent first callers from each building a manager, and the
        // volatile read lets later calls skip the lock.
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
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.forActivity(
                this, super.getDefaultViewModelProviderFactory());
    }

    public final void superOnCreate(final android.os.Bundle bundle) {
        LaunchManager.onTracePage(this, "page_onCreate", true);
        PageManger.onTracePageBegin(this, "onCreate", true);
        super.onCreate(bundle);
        // pageTracker is set only when the application is a GeneratedComponentManager. Otherwise it
        // stays null, which onDestroy allows for.
        if (getApplication() instanceof GeneratedComponentManager
                && (pageTracker = getComponentManager().getSavedStateHandleHolder()).isInvalid()) {
            // pageTracker takes the default view-model creation extras only when it was assigned
            // and reports invalid.
            pageTracker.setExtras(getDefaultViewModelCreationExtras());
        }
        PageManger.onTracePageEnd(this, "onCreate", true);
    }

    public final void superOnResume() {
        PageManger.onTracePageBegin(this, "onResume", true);
        super.onResume();
        PageManger.onTracePageEnd(this, "onResume", true);
        LaunchManager.onTracePage(this, "page_onResume", false);
    }

    public final void superOnPause() {
        PageManger.onTracePageBegin(this, "onPause", true);
        super.onPause();
        PageManger.onTracePageEnd(this, "onPause", true);
    }

    public final void superOnRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true);
        super.onRestart();
    }

    public final void superOnStart() {
        LaunchManager.onTracePage(this, "page_onStart", true);
        PageManger.onTracePageBegin(this, "onStart", true);
        super.onStart();
        PageManger.onTracePageEnd(this, "onStart", true);
    }

    public final void superOnStop() {
        LaunchManager.onTracePage(this, "page_onStop", true);
        super.onStop();
    }

    public SavedStateHandleHolder pageTracker;

    @Override
    public final void onCreate(Bundle bundle) {
        LaunchManager.onTracePage(this, "page_onCreate", true);
        PageManger.onTracePageBegin(this, "onCreate", true);
        // superOnCreate repeats these create traces inside, around the framework call, so each
        // create yields two nested pairs.
        superOnCreate(bundle);
        PageManger.onTracePageEnd(this, "onCreate", true);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy(); if (pageTracker != null) pageTracker.clear();
    }

    @Override
    public final void onResume() {
        PageManger.onTracePageBegin(this, "onResume", true);
        superOnResume();
        PageManger.onTracePageEnd(this, "onResume", true);
        // Unlike the create, start, restart and stop launch traces, the resume one runs after the
        // framework call and passes false.
        LaunchManager.onTracePage(this, "page_onResume", false);
    }

    @Override
    public final void onPause() {
        PageManger.onTracePageBegin(this, "onPause", true);
        superOnPause();
        PageManger.onTracePageEnd(this, "onPause", true);
    }

    @Override
    public final void onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true);
        superOnRestart();
    }

    @Override
    public final void onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true);
        PageManger.onTracePageBegin(this, "onStart", true);
        superOnStart();
        PageManger.onTracePageEnd(this, "onStart", true);
    }

    @Override
    public final void onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true);
        superOnStop();
    }

    @Override
    public final z_2 createFragment() {
        ResultFragment fragment = new ResultFragment();
        // Unlike the check activity, this always passes recordId, as 0 when missing, and has no
        // fallback key. Example: an intent with recordId 7 gives {recordId=7}, and one without
        // gives {recordId=0}.
        long recordId = getIntent().getLongExtra("recordId", 0);
        fragment.setArguments(KtxUtils.bundleOf(
                new Pair[]{new Pair("recordId", recordId)}));
        return fragment;
    }

    @Override
    public final String getPageName() {
        // Overrides the base activity's page name with a fixed string that is the same for every
        // launch.
        return "stock_in_result";
    }
}
