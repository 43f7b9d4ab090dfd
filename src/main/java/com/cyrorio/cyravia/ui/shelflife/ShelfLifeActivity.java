/*
 * Hosts a ShelfLifeFragment for the product id in the launching intent and owns the activity-level
 * component manager. Each lifecycle override sends page-trace events, then calls a matching helper
 * that traces again around the real super call, so the framework callback always runs inside those
 * helpers. The onCreate path also takes a SavedStateHandleHolder from the component manager when
 * the application provides components, and onDestroy clears it. The manager is created lazily
 * under componentLock and is shared by generatedComponent and initOnCreate.
 */
package com.cyrorio.cyravia.ui.shelflife;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.activity.BaseAppActivity;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import F0.z_2;
import app.contribution.ActivityMembersInjector;
import app.hilt.component.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import app.util.Room;

import com.efs.sdk.launch.LaunchManager;
import com.umeng.pagesdk.PageManger;

import kotlin.Pair;

public final class ShelfLifeActivity extends BaseAppActivity implements GeneratedComponentManager {

    public static final int DEFAULT_INDEX = 0;
    public static final int INITIAL_STATE = 0;
    public static final int initMarker = 0;
    public static final int COMPANION = 0;

    /**
     * Volatile for the double-checked locking in getComponentManager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Set in initOnCreate only when the application is a GeneratedComponentManager; it stays null
     * otherwise, hence the null check in onDestroy.
     */
    public SavedStateHandleHolder lifecycleHelper;

    public ShelfLifeActivity() {
        super();

        // Registered in the constructor so members are injected once a context is available,
        // before onCreate runs.
        addOnContextAvailableListener(new ActivityMembersInjector(this, 23));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        LaunchManager.onTracePage(this, "page_onCreate", true);
        PageManger.onTracePageBegin(this, "onCreate", true);

        // super.onCreate is called inside this helper, not here.
        initOnCreate(savedInstanceState);

        PageManger.onTracePageEnd(this, "onCreate", true);
    }

    @Override
    public final void onResume() {
        PageManger.onTracePageBegin(this, "onResume", true);

        resumeWithTrace();

        PageManger.onTracePageEnd(this, "onResume", true);
        LaunchManager.onTracePage(this, "page_onResume", false);
    }

    @Override
    public final void onPause() {
        PageManger.onTracePageBegin(this, "onPause", true);

        pauseWithTrace();

        PageManger.onTracePageEnd(this, "onPause", true);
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
    public final void onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true);

        restartWithTrace();
    }

    @Override
    public final z_2 createFragment() {
        ShelfLifeFragment fragment = new ShelfLifeFragment();
        // A missing extra yields 0L, so the fragment still receives a productId argument.
        long productId = getIntent().getLongExtra("productId", 0L);
        // The id goes in as a boxed Long under the same "productId" key the intent used.
        fragment.setArguments(Room.bundleOf(new Pair("productId", Long.valueOf(productId))));
        return fragment;
    }

    @Override
    public final String getPageName() {
        return "shelf_life";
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
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory b() {
        // Wraps the factory from the superclass rather than replacing it.
        return app.hilt.util.UiUtils.createPrimaryRepository(
                this, super.b());
    }

    public final void initOnCreate(Bundle savedInstanceState) {
        LaunchManager.onTracePage(this, "page_onCreate", true);
        PageManger.onTracePageBegin(this, "onCreate", true);

        // Runs first, so the component manager and the view-model creation extras are available
        // below.
        super.onCreate(savedInstanceState);

        Object applicationContext = getApplication();
        if (applicationContext instanceof GeneratedComponentManager) {
            SavedStateHandleHolder helper = getComponentManager().getSavedStateHandleHolder();
            lifecycleHelper = helper;
            // Extras are set only when the holder reports itself invalid; an already valid holder
            // is left untouched.
            if (helper.isInvalid()) {
                helper.setExtras(getDefaultViewModelCreationExtras());
            }
        }

        PageManger.onTracePageEnd(this, "onCreate", true);
    }

    @Override
    public final void onDestroy() {
        // The holder is cleared after the superclass has finished its own teardown.
        super.onDestroy();

        SavedStateHandleHolder helper = lifecycleHelper;
        if (helper != null) {
            helper.clear();
        }
    }

    public final void restartWithTrace() {
        LaunchManager.onTracePage(this, "page_onReStart", true);
        // Only restart, stop and the onStop/onRestart overrides skip the begin/end trace pair and
        // send a single LaunchManager event.
        super.onRestart();
    }

    public final void resumeWithTrace() {
        PageManger.onTracePageBegin(this, "onResume", true);
        super.onResume();
        PageManger.onTracePageEnd(this, "onResume", true);
        // Unlike the other LaunchManager calls, this one passes false as the last argument.
        LaunchManager.onTracePage(this, "page_onResume", false);
    }

    public final void pauseWithTrace() {
        PageManger.onTracePageBegin(this, "onPause", true);
        super.onPause();
        PageManger.onTracePageEnd(this, "onPause", true);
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
}
