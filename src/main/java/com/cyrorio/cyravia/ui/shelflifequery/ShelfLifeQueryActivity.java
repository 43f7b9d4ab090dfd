/*
 * Hosts the shelf-life query screen. It creates a ShelfLifeQueryFragment whose arguments may carry
 * a start preset taken from the launching intent. It also supplies the activity-level component
 * through a lazily built ActivityComponentManager. onCreateImpl takes a SavedStateHandleHolder
 * from that manager when the application is a GeneratedComponentManager, and onDestroy clears it.
 * Each lifecycle override adds page-trace calls and then delegates to a Traced method, which is
 * where the superclass callback actually runs.
 */
package com.cyrorio.cyravia.ui.shelflifequery;

import app.contribution.ActivityMembersInjector;

import kotlin.ResultKt;

import F0.z_2;

import app.activity.BaseAppActivity;

import app.hilt.util.UiUtils;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider.Factory;

import com.efs.sdk.launch.LaunchManager;
import com.umeng.pagesdk.PageManger;

import dagger.hilt.internal.GeneratedComponentManager;

import app.kotlin.collections.Failure;

import app.inventory.QueryRange;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import components.ActivityComponentManager;

public final class ShelfLifeQueryActivity extends BaseAppActivity implements GeneratedComponentManager {

    public static final int DEFAULT_VALUE;
    public static final int ZERO_VALUE = 0;
    public static final int mode = 0;

    public volatile ActivityComponentManager componentManagerField;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    /**
     * Set in onCreateImpl and cleared in onDestroy. It stays null when the application is not a
     * GeneratedComponentManager, which is why onDestroy checks it before clearing.
     */
    public SavedStateHandleHolder presenter;

    static {
        DEFAULT_VALUE = 0;
    }

    public ShelfLifeQueryActivity() {
        // Registered in the constructor so the injection callback fires as soon as the activity's
        // context becomes available during creation.
        addOnContextAvailableListener(new ActivityMembersInjector(this, 24));
    }

    @Override
    public final z_2 createFragment() {
        ShelfLifeQueryFragment fragment = new ShelfLifeQueryFragment();
        // The extra is validated, not passed through. Only a name that matches a QueryRange
        // constant other than CUSTOM reaches the fragment. For example, "CUSTOM", an unknown name
        // or a missing extra all leave the bundle empty.
        String preset = getIntent().getStringExtra("startPreset");
        Bundle args = new Bundle();
        if (preset != null) {
            QueryRange range = null;
            Object resultObj;
            // valueOf throws on a name with no matching constant. The catch turns that into a
            // Failure value, so a bad extra is dropped instead of crashing the activity.
            try {
                resultObj = QueryRange.valueOf(preset);
            } catch (Throwable t) {
                resultObj = ResultKt.createFailure(t);
            }
            if (!(resultObj instanceof Failure)) {
                range = (QueryRange) resultObj;
            }
            if (range != null && range != QueryRange.CUSTOM) {
                args.putString("startPreset", range.name());
            }
        }
        // Arguments are set even when empty, so a fragment created here never has null arguments.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final Object generatedComponent() {
        return getActivityComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getActivityComponentManager() {
        // Double-checked lazy creation: the volatile field lets other threads see a fully built
        // manager, and the lock stops two managers from being created.
        if (componentManagerField == null) {
            synchronized (componentManagerLock) {
                if (componentManagerField == null) {
                    componentManagerField = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return componentManagerField;
    }

    public final void onCreateImpl(Bundle bundle) {
        LaunchManager.onTracePage(this, "page_onCreate", true);
        PageManger.onTracePageBegin(this, "onCreate", true);
        super.onCreate(bundle);
        // The saved-state wiring only runs when the application exposes a generated component.
        // Otherwise presenter stays null.
        if (getApplication() instanceof GeneratedComponentManager) {
            ActivityComponentManager componentManager = getActivityComponentManager();
            SavedStateHandleHolder switchDelegate = presenter = componentManager.getSavedStateHandleHolder();
            // An invalid holder receives the activity's default ViewModel creation extras. A valid
            // one keeps what it already holds.
            if (switchDelegate.isInvalid()) {
                switchDelegate.setExtras(getDefaultViewModelCreationExtras());
            }
        }
        PageManger.onTracePageEnd(this, "onCreate", true);
    }

    @Override
    public final Factory b() {
        // Wraps the superclass factory through UiUtils, the activity-side counterpart of the
        // fragment's getDefaultViewModelProviderFactory.
        return UiUtils.createPrimaryRepository(this, super.b());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        LaunchManager.onTracePage(this, "page_onCreate", true);
        PageManger.onTracePageBegin(this, "onCreate", true);
        onCreateImpl(bundle);
        PageManger.onTracePageEnd(this, "onCreate", true);
    }

    @Override
    public final void onDestroy() {
        // The superclass is destroyed first, and only then is the holder cleared. The null check
        // covers the case where onCreateImpl never assigned it.
        super.onDestroy();
        SavedStateHandleHolder switchDelegate = presenter;
        if (switchDelegate != null) {
            switchDelegate.clear();
        }
    }

    public final void onPauseTraced() {
        PageManger.onTracePageBegin(this, "onPause", true);
        super.onPause();
        PageManger.onTracePageEnd(this, "onPause", true);
    }

    public final void onRestartTraced() {
        LaunchManager.onTracePage(this, "page_onReStart", true);
        super.onRestart();
    }

    public final void onResumeTraced() {
        PageManger.onTracePageBegin(this, "onResume", true);
        super.onResume();
        PageManger.onTracePageEnd(this, "onResume", true);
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
}
