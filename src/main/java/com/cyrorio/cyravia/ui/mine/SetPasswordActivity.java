/*
 * Hosts SetPasswordFragment and passes one boolean from the launching Intent on to it. onCreate,
 * onStart, onRestart, onResume, onPause and onStop are each wrapped in LaunchManager and
 * PageManger trace calls, once in the public override and again in the matching Internal method,
 * which then calls super. A component manager is built lazily under double-checked locking and
 * backs a(). onCreateInternal gives default view model creation extras to the holder it returns
 * when that holder reports invalid, and onDestroy clears that holder.
 */
package com.cyrorio.cyravia.ui.mine;

import app.contribution.ActivityMembersInjector;

import F0.z_2;

import F2.p_2;

import app.activity.BaseAppActivity;

import Z5.d_2;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider.Factory;

import com.efs.sdk.launch.LaunchManager;
import com.umeng.pagesdk.PageManger;

import i5.b_2;

import kotlin.Pair;

public final class SetPasswordActivity extends BaseAppActivity implements b_2 {

    /**
     * volatile so that a manager assigned inside the lock is seen fully built by threads that read
     * the field without locking.
     */
    public volatile g5.b_2 componentManager;
    /**
     * Monitor for getComponentManager, created in the constructor.
     */
    public final Object componentLock;
    public dagger.hilt.android.internal.managers.SavedStateHandleHolder hiltInjector;
    public boolean injected;

    public final void onCreateInternal(Bundle savedInstanceState) {
        LaunchManager.onTracePage(this, "page_onCreate", true);
        PageManger.onTracePageBegin(this, "onCreate", true);
        super.onCreate(savedInstanceState);
        // The holder is fetched only when the application also implements b_2; otherwise
        // hiltInjector stays null and onDestroy skips it.
        if (getApplication() instanceof b_2 && (hiltInjector = getComponentManager().c()).isInvalid()) {
            hiltInjector.setExtras(getDefaultViewModelCreationExtras());
        }
        PageManger.onTracePageEnd(this, "onCreate", true);
    }

    public final void onPauseInternal() {
        PageManger.onTracePageBegin(this, "onPause", true);
        super.onPause();
        PageManger.onTracePageEnd(this, "onPause", true);
    }

    public final void onRestartInternal() {
        LaunchManager.onTracePage(this, "page_onReStart", true);
        super.onRestart();
    }

    public final void onResumeInternal() {
        PageManger.onTracePageBegin(this, "onResume", true);
        super.onResume();
        PageManger.onTracePageEnd(this, "onResume", true);
        LaunchManager.onTracePage(this, "page_onResume", false);
    }

    public final void onStartInternal() {
        LaunchManager.onTracePage(this, "page_onStart", true);
        PageManger.onTracePageBegin(this, "onStart", true);
        super.onStart();
        PageManger.onTracePageEnd(this, "onStart", true);
    }

    public final void onStopInternal() {
        LaunchManager.onTracePage(this, "page_onStop", true);
        super.onStop();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The outer call records page_onCreate and the onCreate begin and end marks around
        // onCreateInternal, which records the same marks again around super.onCreate.
        LaunchManager.onTracePage(this, "page_onCreate", true);
        PageManger.onTracePageBegin(this, "onCreate", true);
        onCreateInternal(savedInstanceState);
        PageManger.onTracePageEnd(this, "onCreate", true);
    }

    @Override
    public final void onPause() {
        PageManger.onTracePageBegin(this, "onPause", true);
        onPauseInternal();
        PageManger.onTracePageEnd(this, "onPause", true);
    }

    @Override
    public final void onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true);
        onRestartInternal();
    }

    @Override
    public final void onResume() {
        PageManger.onTracePageBegin(this, "onResume", true);
        onResumeInternal();
        PageManger.onTracePageEnd(this, "onResume", true);
        // onResume reports page_onResume with false, after the end mark, where the other callbacks
        // pass true.
        LaunchManager.onTracePage(this, "page_onResume", false);
    }

    @Override
    public final void onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true);
        PageManger.onTracePageBegin(this, "onStart", true);
        onStartInternal();
        PageManger.onTracePageEnd(this, "onStart", true);
    }

    @Override
    public final void onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true);
        onStopInternal();
    }

    @Override
    public final z_2 createFragment() {
        Pair[] pairs = new Pair[1];
        // A missing extra reads as false; the value is handed on under the same go_change_phone
        // key as the fragment's only argument pair.
        boolean goChangePhone = getIntent().getBooleanExtra("go_change_phone", false);
        z_2 frag = new SetPasswordFragment();
        Boolean boxed = goChangePhone;
        pairs[0] = new Pair("go_change_phone", boxed);
        frag.V(p_2.b(pairs));
        return frag;
    }

    public final g5.b_2 getComponentManager() {
        // The unlocked test skips the lock once the manager exists; the second test inside the
        // lock stops two threads that both saw null from each building a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new g5.b_2((Activity) this);
                }
            }
        }
        return componentManager;
    }

    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Null when onCreateInternal skipped the holder, hence the check.
        if (hiltInjector != null) hiltInjector.clear();
    }

    @Override
    public final Object a() {
        return getComponentManager().a();
    }

    @Override
    public final Factory b() {
        return d_2.t(this, super.b());
    }

    public SetPasswordActivity() {
        super();
        // The lock is created before j is called with the injector.
        componentLock = new Object();
        injected = false;
        j(new ActivityMembersInjector(this, 19));
    }
}
