/*
 * Hosts a scanning screen: createFragment builds a ScanFragment whose arguments come from three
 * intent extras, with defaults when they are absent. Each lifecycle override records PageManger
 * and LaunchManager trace events and then calls the matching perform method, which records the
 * same events again around the superclass call, so traced steps appear twice in nested order. A
 * lazily created Hilt component manager is shared by generatedComponent and performCreate, and
 * onDestroy clears the saved-state holder that performCreate stored.
 */
package com.cyrorio.cyravia.ui.stockin;

import B4.ActivityCallback;

import F0.z_2;

import F2.BundleUtils;

import K4.BaseAppActivity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.efs.sdk.launch.LaunchManager;
import com.umeng.pagesdk.PageManger;
import com.cyrorio.cyravia.ui.scan.ScanFragment;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import app.kotlin.collections.Pair;

/**
 * Hosts ScanFragment for stock-in scanning.
 * Accepts extras: "recordId", "scanOnly", "manualOnly".
 */
public final class StockInScanActivity extends BaseAppActivity implements GeneratedComponentManager {
    /**
     * Assigned in the static block rather than at its declaration, so it is always 0 at runtime
     * but is not a compile-time constant.
     */
    public static final int NO_VALUE;
    /**
     * Volatile so that the unlocked null check in componentManager sees a fully built manager that
     * another thread published.
     */
    public volatile ActivityComponentManager activityComponentManager;
    /**
     * Stays null unless performCreate ran under an Application that is a GeneratedComponentManager.
     * onDestroy checks for null for that reason.
     */
    public SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Guards only the creation step in componentManager; once the manager exists, reads take no
     * lock.
     */
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    static {
        NO_VALUE = 0;
    }

    public StockInScanActivity() {
        // Registered in the constructor so the callback is in place before the context becomes
        // available during creation.
        addOnContextAvailableListener(new ActivityCallback(this, 28));
    }

    // Lifecycle bodies below are traced again by the outer lifecycle overrides.
    public final void performPause() {
        // Inner half of the pause trace: onPause has already opened an onPause span, so this nests
        // a second begin/end pair tightly around the superclass call.
        PageManger.onTracePageBegin(this, "onPause", true);
        super.onPause();
        PageManger.onTracePageEnd(this, "onPause", true);
    }

    public final void performRestart() {
        // Restart sends only a launch event, with no PageManger span, and sends it before the
        // superclass call; onRestart sends it first too, so each restart logs it twice.
        LaunchManager.onTracePage(this, "page_onReStart", true);
        super.onRestart();
    }

    public final void performResume() {
        PageManger.onTracePageBegin(this, "onResume", true);
        super.onResume();
        PageManger.onTracePageEnd(this, "onResume", true);
        // Unlike the other launch events, the resume event is sent after the span closes and with
        // false rather than true.
        LaunchManager.onTracePage(this, "page_onResume", false);
    }

    public final void performStart() {
        // With the outer pair in onStart, the order is launch, begin, launch, begin, superclass
        // start, end, end.
        LaunchManager.onTracePage(this, "page_onStart", true);
        PageManger.onTracePageBegin(this, "onStart", true);
        super.onStart();
        PageManger.onTracePageEnd(this, "onStart", true);
    }

    public final void performStop() {
        // Stop is traced only through LaunchManager, once here and once in onStop.
        LaunchManager.onTracePage(this, "page_onStop", true);
        super.onStop();
    }

    @Override
    public final Object generatedComponent() {
        // Goes through componentManager, so a call here creates the manager if it does not exist
        // yet.
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Returns the result of passing this activity and the superclass default factory to
        // Z5.d_2.t, not the superclass factory itself.
        return Z5.d_2.t(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Opens the outer create trace; performCreate opens an inner one, so page_onCreate is
        // reported twice and the onCreate span is nested.
        LaunchManager.onTracePage(this, "page_onCreate", true);
        PageManger.onTracePageBegin(this, "onCreate", true);
        performCreate(bundle);
        PageManger.onTracePageEnd(this, "onCreate", true);
    }

    @Override
    public final void onDestroy() {
        // The holder is cleared only after the superclass onDestroy has finished.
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
        // Builds a new fragment on each call, reading the arguments from the current intent at
        // that moment.
        z_2 frag = new ScanFragment();
        Pair[] args = new Pair[3];
        // Missing extras fall back to 0 for recordId and false for both flags; an intent that
        // carries only recordId 42 yields recordId=42, scanOnly=false, manualOnly=false.
        Long recordId = getIntent().getLongExtra("recordId", 0L);
        args[0] = new Pair("recordId", recordId);
        Boolean scanOnly = getIntent().getBooleanExtra("scanOnly", false);
        args[1] = new Pair("scanOnly", scanOnly);
        Boolean manualOnly = getIntent().getBooleanExtra("manualOnly", false);
        args[2] = new Pair("manualOnly", manualOnly);
        // The three pairs become one Bundle, which is attached before the fragment is returned.
        frag.setArguments(BundleUtils.bundleOf(args));
        return frag;
    }

    @Override
    public final String getPageName() {
        // A fixed page name that does not depend on the extras.
        return "scan";
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked creation: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads that both saw null from each building one.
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
        // The superclass onCreate runs before the component manager is asked for its holder.
        super.onCreate(bundle);
        // With &&, componentManager() is not called when the Application is not a
        // GeneratedComponentManager. In that case the holder field stays null. Extras are filled in
        // only when the holder reports itself invalid.
        if (getApplication() instanceof GeneratedComponentManager
                && (savedStateHandleHolder = componentManager().getSavedStateHandleHolder()).isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
        PageManger.onTracePageEnd(this, "onCreate", true);
    }

    /** Opens camera scanning for a new record. */
    public static android.content.Intent newIntent(android.content.Context context) {
        // No extras are added, so createFragment passes recordId 0 and both flags as false to the
        // fragment.
        return new android.content.Intent(context, StockInScanActivity.class);
    }
}
