/*
 * Hosts the stock ledger screen: createFragment() supplies a new StockLedgerFragment on each call,
 * and the activity keeps a lazily built g5.b_2 that both a() and performCreate use. During
 * creation the SavedStateHandleHolder is taken from that manager only when the application
 * implements b_2, and onDestroy clears whatever holder was stored. Each lifecycle override
 * surrounds its perform* method with LaunchManager and PageManger trace calls, and each perform*
 * method repeats those calls around the matching super call.
 */
package com.cyrorio.cyravia.ui.ledger;

import app.activity.BaseAppActivity;

import app.contribution.ActivityMembersInjector;

import F0.z_2;

import Z5.d_2;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider.Factory;

import com.efs.sdk.launch.LaunchManager;
import com.umeng.pagesdk.PageManger;

import i5.b_2;

public final class StockLedgerActivity extends BaseAppActivity implements b_2 {
    public static final int STABILITY = 0;
    public dagger.hilt.android.internal.managers.SavedStateHandleHolder switchDelegate;
    public volatile g5.b_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public StockLedgerActivity() {
        j(new ActivityMembersInjector(this, 12));
    }

    @Override
    public final Factory b() {
        return d_2.t(this, super.b());
    }

    @Override
    public final z_2 createFragment() {
        return new StockLedgerFragment();
    }

    public final g5.b_2 componentManager() {
        // The volatile field plus the recheck under componentLock yield a single g5.b_2 per
        // activity instance, even if a() is first called from two threads at once.
        if (this.componentManager == null) {
            Object obj = this.componentLock;
            synchronized (obj) {
                if (this.componentManager == null) {
                    this.componentManager = new g5.b_2((Activity) this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object a() {
        return componentManager().a();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        LaunchManager.onTracePage(this, "page_onCreate", true);
        PageManger.onTracePageBegin(this, "onCreate", true);
        performCreate(savedInstanceState);
        PageManger.onTracePageEnd(this, "onCreate", true);
    }

    public final void performCreate(Bundle savedInstanceState) {
        LaunchManager.onTracePage(this, "page_onCreate", true);
        PageManger.onTracePageBegin(this, "onCreate", true);
        // super.onCreate runs before the holder is fetched. When isInvalid() reports true, the
        // holder receives the activity's default ViewModel creation extras.
        super.onCreate(savedInstanceState);
        // When the application does not implement b_2, switchDelegate stays null, which is why
        // onDestroy checks it before calling clear().
        if (!(getApplication() instanceof b_2)) {
        } else {
            dagger.hilt.android.internal.managers.SavedStateHandleHolder createSwitchDelegate = componentManager().c();
            this.switchDelegate = createSwitchDelegate;
            if (createSwitchDelegate.isInvalid()) {
                this.switchDelegate.setExtras(getDefaultViewModelCreationExtras());
            }
        }
        PageManger.onTracePageEnd(this, "onCreate", true);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        dagger.hilt.android.internal.managers.SavedStateHandleHolder switchDelegate = this.switchDelegate;
        if (switchDelegate != null) {
            switchDelegate.clear();
        }
    }

    @Override
    public final void onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true);
        performRestart();
    }

    public final void performRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true);
        super.onRestart();
    }

    @Override
    public final void onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true);
        PageManger.onTracePageBegin(this, "onStart", true);
        performStart();
        PageManger.onTracePageEnd(this, "onStart", true);
    }

    public final void performStart() {
        LaunchManager.onTracePage(this, "page_onStart", true);
        PageManger.onTracePageBegin(this, "onStart", true);
        super.onStart();
        PageManger.onTracePageEnd(this, "onStart", true);
    }

    @Override
    public final void onResume() {
        PageManger.onTracePageBegin(this, "onResume", true);
        performResume();
        PageManger.onTracePageEnd(this, "onResume", true);
        // Only the resume path passes false to LaunchManager, and it does so after super.onResume
        // has returned; the other callbacks pass true before their super call.
        LaunchManager.onTracePage(this, "page_onResume", false);
    }

    public final void performResume() {
        PageManger.onTracePageBegin(this, "onResume", true);
        super.onResume();
        PageManger.onTracePageEnd(this, "onResume", true);
        LaunchManager.onTracePage(this, "page_onResume", false);
    }

    @Override
    public final void onPause() {
        PageManger.onTracePageBegin(this, "onPause", true);
        performPause();
        PageManger.onTracePageEnd(this, "onPause", true);
    }

    public final void performPause() {
        PageManger.onTracePageBegin(this, "onPause", true);
        super.onPause();
        PageManger.onTracePageEnd(this, "onPause", true);
    }

    @Override
    public final void onStop() {
        // onRestart and onStop record only the LaunchManager page event, with no PageManger begin
        // and end pair.
        LaunchManager.onTracePage(this, "page_onStop", true);
        performStop();
    }

    public final void performStop() {
        LaunchManager.onTracePage(this, "page_onStop", true);
        super.onStop();
    }
}
