/*
 * Hosts a StockOutScanFragment for scanning goods out, passing it a record id and a manual-only
 * flag taken from the launching intent. The component manager is built once under componentLock,
 * and the saved-state holder fetched in onCreateTraced is cleared in onDestroy. Each lifecycle
 * override sends page-trace events around a Traced helper, which sends its own events and calls
 * super, so the events nest.
 */
package com.cyrorio.cyravia.ui.stockout;

import F0.z_2;

import app.util.Room;

import app.activity.BaseAppActivity;

import app.hilt.util.UiUtils;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider.Factory;

import com.efs.sdk.launch.LaunchManager;
import com.umeng.pagesdk.PageManger;

import dagger.hilt.internal.GeneratedComponentManager;

import app.kotlin.collections.Pair;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.stockout.coroutines.ActivityInjectorCallback;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public final class StockOutScanActivity extends BaseAppActivity implements GeneratedComponentManager {
   /**
    * volatile, so the unlocked check in getComponentManager sees a manager that is fully assigned.
    */
   public volatile ActivityComponentManager componentManager;
   public final Object componentLock;
   public boolean injected;

   /**
    * Set in onCreateTraced only when the application generates components.
    */
   public SavedStateHandleHolder contextHolder;

   public StockOutScanActivity() {
      this.componentLock = new Object();
      this.injected = false;
      // Registered in the constructor, so injection runs when the context becomes available inside
      // super.onCreate, before the holder lookup.
      this.addOnContextAvailableListener(new ActivityInjectorCallback(this, 2));
   }

   public final void onPauseTraced() {
      PageManger.onTracePageBegin(this, "onPause", true);
      // This helper is the only path to super.onPause; the onPause override calls it.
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
   public final Object generatedComponent() {
      // The first call creates the component manager through getComponentManager.
      return this.getComponentManager().generatedComponent();
   }

   @Override
   public final Factory getDefaultViewModelProviderFactory() {
      // Wraps the platform's default view-model factory together with this activity.
      return UiUtils.createPrimaryRepository(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final void onCreate(Bundle arg1) {
      LaunchManager.onTracePage(this, "page_onCreate", true);
      PageManger.onTracePageBegin(this, "onCreate", true);
      // The begin/end trace pair is sent here and again inside onCreateTraced, around
      // super.onCreate.
      this.onCreateTraced(arg1);
      PageManger.onTracePageEnd(this, "onCreate", true);
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      // Null when the application is not a GeneratedComponentManager. Clearing the target drops the
      // holder's reference to this activity.
      SavedStateHandleHolder v2 = this.contextHolder;
      if(v2 != null) {
         v2.clear();
      }
   }

   @Override
   public final void onPause() {
      PageManger.onTracePageBegin(this, "onPause", true);
      this.onPauseTraced();
      PageManger.onTracePageEnd(this, "onPause", true);
   }

   @Override
   public final void onRestart() {
      LaunchManager.onTracePage(this, "page_onReStart", true);
      this.onRestartTraced();
   }

   @Override
   public final void onResume() {
      PageManger.onTracePageBegin(this, "onResume", true);
      this.onResumeTraced();
      PageManger.onTracePageEnd(this, "onResume", true);
      LaunchManager.onTracePage(this, "page_onResume", false);
   }

   @Override
   public final void onStart() {
      LaunchManager.onTracePage(this, "page_onStart", true);
      PageManger.onTracePageBegin(this, "onStart", true);
      this.onStartTraced();
      PageManger.onTracePageEnd(this, "onStart", true);
   }

   @Override
   public final void onStop() {
      LaunchManager.onTracePage(this, "page_onStop", true);
      this.onStopTraced();
   }

   @Override
   public final z_2 createFragment() {
      StockOutScanFragment fragment = new StockOutScanFragment();
      // The fragment gets its arguments before it is returned. An intent from newIntent has
      // neither extra, so the fragment gets recordId 0 and manualOnly false.
      fragment.setArguments(Room.bundleOf(
         new Pair[]{
            new Pair("recordId", this.getIntent().getLongExtra("recordId", 0L)),
            new Pair("manualOnly", this.getIntent().getBooleanExtra("manualOnly", false))
         }
      ));
      return fragment;
   }

   public final ActivityComponentManager getComponentManager() {
      // The outer check avoids the lock once the manager exists; the inner check stops a second
      // manager when two threads both saw null.
      if(this.componentManager == null) {
         Object var0 = this.componentLock;
         synchronized(var0) {
            if(this.componentManager == null) {
               this.componentManager = new ActivityComponentManager((Activity) this);
            }
         }
      }
      return this.componentManager;
   }

   public final void onCreateTraced(Bundle arg1) {
      LaunchManager.onTracePage(this, "page_onCreate", true);
      PageManger.onTracePageBegin(this, "onCreate", true);
      super.onCreate(arg1);
      // Without a component-generating application, contextHolder stays null, and onDestroy skips
      // clearing it.
      if(this.getApplication() instanceof GeneratedComponentManager) {
         SavedStateHandleHolder v2 = this.getComponentManager().getSavedStateHandleHolder();
         this.contextHolder = v2;
         // An invalid holder receives the default view-model creation extras.
         if(v2.isInvalid()) {
            this.contextHolder.setExtras(getDefaultViewModelCreationExtras());
         }
      }
      PageManger.onTracePageEnd(this, "onCreate", true);
   }

    /** Opens camera scanning for a new record. */
    public static android.content.Intent newIntent(android.content.Context context) {
        // No extras are added, so createFragment falls back to recordId 0 and manualOnly false.
        return new android.content.Intent(context, StockOutScanActivity.class);
    }
}
