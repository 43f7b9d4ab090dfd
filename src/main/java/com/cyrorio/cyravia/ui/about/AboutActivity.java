/*
 * Hosts AboutFragment, which createFragment builds, on top of BaseAppActivity. The constructor
 * registers an ActivityInjectorCallback made with this activity and 11. A g5.b_2, created lazily
 * once per activity, backs a() and supplies the SavedStateHandleHolder that onCreate fills with
 * the default ViewModel creation extras and onDestroy clears. Each lifecycle hook reports page
 * trace events through LaunchManager and PageManger, then calls a tracedOnX helper that reports
 * them again around the superclass call. b() passes this activity and the superclass result of b()
 * to d_2.t.
 */
package com.cyrorio.cyravia.ui.about;

import F0.z_2;

import Z5.d_2;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider.Factory;

import app.activity.BaseAppActivity;

import com.efs.sdk.launch.LaunchManager;
import com.umeng.pagesdk.PageManger;

import i5.b_2;

import app.stockout.coroutines.ActivityInjectorCallback;

public final class AboutActivity extends BaseAppActivity implements
        b_2 {
    /**
     * Set only by getComponentManager; it is volatile so that a thread passing the unlocked first
     * check sees a fully constructed object.
     */
    public volatile g5.b_2 componentManager;

    public dagger.hilt.android.internal.managers.SavedStateHandleHolder barcodeSwitchDelegate;

    public final Object lock = new Object();

    public boolean injected = false;

    public AboutActivity() {
        super();
        j(new ActivityInjectorCallback(this, 11));
    }

    public final void tracedOnCreate(Bundle savedInstanceState) {
        LaunchManager.onTracePage(this,
                "page_onCreate", true);
        PageManger.onTracePageBegin(this,
                "onCreate", true);
        super.onCreate(savedInstanceState);
        // The holder is fetched only when the application is a b_2; otherwise
        // barcodeSwitchDelegate stays null and onDestroy skips clearing it. The holder receives
        // the extras only while it reports itself invalid.
        if (getApplication() instanceof b_2 && (barcodeSwitchDelegate = getComponentManager().c()).isInvalid()) {
            barcodeSwitchDelegate.setExtras(getDefaultViewModelCreationExtras());
        }
        PageManger.onTracePageEnd(this,
                "onCreate", true);
    }

    @Override
    public final z_2 createFragment() {
        return new AboutFragment();
    }

    @Override
    public final Object a() {
        return getComponentManager().a();
    }

    /**
     * Double-checked locking on lock: the unlocked check avoids synchronizing once the manager
     * exists, and the second check inside the block stops two racing callers from each creating
     * one.
     */
    public final g5.b_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new g5.b_2((Activity) this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        LaunchManager.onTracePage(this,
                "page_onCreate",
                true);
        PageManger.onTracePageBegin(this,
                "onCreate", true);
        tracedOnCreate(savedInstanceState);
        PageManger.onTracePageEnd(this,
                "onCreate", true);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Copied to a local so the null check and the clear act on the same reference.
        final dagger.hilt.android.internal.managers.SavedStateHandleHolder delegate = barcodeSwitchDelegate;
        if (delegate != null) {
            delegate.clear();
        }
    }

    @Override
    public final void onPause() {
        // This begin/end pair wraps tracedOnPause, which adds its own pair around super.onPause,
        // so the superclass call sits inside two nested pairs.
        PageManger.onTracePageBegin(this,
                "onPause", true);
        tracedOnPause();
        PageManger.onTracePageEnd(this,
                "onPause", true);
    }

    public final void tracedOnPause() {
        PageManger.onTracePageBegin(this,
                "onPause", true);
        super.onPause();
        PageManger.onTracePageEnd(this,
                "onPause", true);
    }

    @Override
    public final void onRestart() {
        // Restart and stop report only through LaunchManager, with no PageManger begin/end pair.
        LaunchManager.onTracePage(this,
                "page_onReStart",
                true);
        tracedOnRestart();
    }

    public final void tracedOnRestart() {
        LaunchManager.onTracePage(this,
                "page_onReStart",
                true);
        super.onRestart();
    }

    @Override
    public final void onResume() {
        PageManger.onTracePageBegin(this,
                "onResume", true);
        tracedOnResume();
        PageManger.onTracePageEnd(this,
                "onResume", true);
        // Unlike the other hooks, this report passes false as the last argument and is sent after
        // the superclass call rather than before it.
        LaunchManager.onTracePage(this,
                "page_onResume",
                false);
    }

    public final void tracedOnResume() {
        PageManger.onTracePageBegin(this,
                "onResume", true);
        super.onResume();
        PageManger.onTracePageEnd(this,
                "onResume", true);
        LaunchManager.onTracePage(this,
                "page_onResume",
                false);
    }

    @Override
    public final void onStart() {
        LaunchManager.onTracePage(this,
                "page_onStart",
                true);
        PageManger.onTracePageBegin(this,
                "onStart", true);
        tracedOnStart();
        PageManger.onTracePageEnd(this,
                "onStart", true);
    }

    public final void tracedOnStart() {
        LaunchManager.onTracePage(this,
                "page_onStart",
                true);
        PageManger.onTracePageBegin(this,
                "onStart", true);
        super.onStart();
        PageManger.onTracePageEnd(this,
                "onStart", true);
    }

    @Override
    public final void onStop() {
        LaunchManager.onTracePage(this,
                "page_onStop",
                true);
        tracedOnStop();
    }

    public final void tracedOnStop() {
        LaunchManager.onTracePage(this,
                "page_onStop",
                true);
        super.onStop();
    }

    @Override
    public final Factory b() {
        return d_2.t(this, super.b());
    }

    public static final int DEFAULT_MODE = 0;
}
