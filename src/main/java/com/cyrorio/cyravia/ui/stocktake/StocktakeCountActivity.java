/*
 * Hosts StocktakeCountFragment in a Hilt-backed activity whose lifecycle callbacks are each
 * wrapped in page tracing. Every public callback records trace marks and calls its *Inner
 * counterpart. That counterpart records its own marks around the super call, and the outer
 * callback then closes its marks. createFragment passes the draftId extra through to the fragment.
 * onCreateInner sets up a SavedStateHandleHolder, which onDestroy clears.
 */
package com.cyrorio.cyravia.ui.stocktake;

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

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.stockout.coroutines.ActivityInjectorCallback;

public final class StocktakeCountActivity extends BaseAppActivity implements GeneratedComponentManager {
   public static final int DEFAULT_STATE;
   /**
    * Written once under componentLock; it is volatile so other threads see the finished manager.
    */
   public volatile ActivityComponentManager componentManager;
   public final Object componentLock = new Object();
   public SavedStateHandleHolder loadingHelper;
   public boolean injected = false;

   static {
      DEFAULT_STATE = 0;
   }

   public StocktakeCountActivity() {
      // Registered in the constructor, so the listener is in place before onCreate runs.
      this.addOnContextAvailableListener(new ActivityInjectorCallback(this, 4));
   }

   // The *Inner methods carry a second layer of page tracing around the super calls
   public final void onPauseInner() {
      // Called from onPause, so one pause gives PageManger begin, begin, super.onPause, end, end.
      PageManger.onTracePageBegin(this, "onPause", true);
      super.onPause();
      PageManger.onTracePageEnd(this, "onPause", true);
   }

   public final void onRestartInner() {
      LaunchManager.onTracePage(this, "page_onReStart", true);
      super.onRestart();
   }

   public final void onResumeInner() {
      // Reached from onResume, the full order is begin, begin, super.onResume, end, page_onResume,
      // end, page_onResume.
      PageManger.onTracePageBegin(this, "onResume", true);
      super.onResume();
      PageManger.onTracePageEnd(this, "onResume", true);
      LaunchManager.onTracePage(this, "page_onResume", false);
   }

   public final void onStartInner() {
      // Reached from onStart, page_onStart is traced twice, before either PageManger begin mark.
      LaunchManager.onTracePage(this, "page_onStart", true);
      PageManger.onTracePageBegin(this, "onStart", true);
      super.onStart();
      PageManger.onTracePageEnd(this, "onStart", true);
   }

   public final void onStopInner() {
      LaunchManager.onTracePage(this, "page_onStop", true);
      super.onStop();
   }

   @Override
   public final Object generatedComponent() {
      return this.getComponentManager().generatedComponent();
   }

   public final ActivityComponentManager getComponentManager() {
      // Double-checked creation of the component manager
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               // Rechecking inside the lock keeps two racing callers from each building a manager.
               this.componentManager = new ActivityComponentManager((Activity)this);
            }
         }
      }
      return this.componentManager;
   }

   @Override
   public final Factory getDefaultViewModelProviderFactory() {
      // Passes the default factory through UiUtils.createPrimaryRepository and returns that result
      // instead.
      return UiUtils.createPrimaryRepository(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final void onCreate(Bundle bundle) {
      LaunchManager.onTracePage(this, "page_onCreate", true);
      PageManger.onTracePageBegin(this, "onCreate", true);
      // Trace order for creation is page_onCreate, begin, then inside onCreateInner page_onCreate,
      // begin, super.onCreate and end, and finally the outer end.
      this.onCreateInner(bundle);
      PageManger.onTracePageEnd(this, "onCreate", true);
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      SavedStateHandleHolder delegate = this.loadingHelper;
      // Null when the application is not a GeneratedComponentManager, because onCreateInner then
      // skips the assignment.
      if (delegate != null) {
         delegate.clear();
      }

   }

   @Override
   public final void onPause() {
      PageManger.onTracePageBegin(this, "onPause", true);
      this.onPauseInner();
      PageManger.onTracePageEnd(this, "onPause", true);
   }

   @Override
   public final void onRestart() {
      LaunchManager.onTracePage(this, "page_onReStart", true);
      this.onRestartInner();
   }

   @Override
   public final void onResume() {
      PageManger.onTracePageBegin(this, "onResume", true);
      this.onResumeInner();
      PageManger.onTracePageEnd(this, "onResume", true);
      LaunchManager.onTracePage(this, "page_onResume", false);
   }

   @Override
   public final void onStart() {
      LaunchManager.onTracePage(this, "page_onStart", true);
      PageManger.onTracePageBegin(this, "onStart", true);
      this.onStartInner();
      PageManger.onTracePageEnd(this, "onStart", true);
   }

   @Override
   public final void onStop() {
      LaunchManager.onTracePage(this, "page_onStop", true);
      this.onStopInner();
   }

   @Override
   public final z_2 createFragment() {
      z_2 fragment = new StocktakeCountFragment();
      Pair[] pairs = new Pair[1];
      // Falls back to 0 when the intent has no draftId extra; the value is boxed to Long for the
      // Pair.
      Long draftId = this.getIntent().getLongExtra("draftId", 0L);
      pairs[0] = new Pair("draftId", draftId);
      fragment.setArguments(Room.bundleOf(pairs));
      return fragment;
   }

   public final void onCreateInner(Bundle bundle) {
      LaunchManager.onTracePage(this, "page_onCreate", true);
      PageManger.onTracePageBegin(this, "onCreate", true);
      super.onCreate(bundle);
      // The assignment happens only when the application implements GeneratedComponentManager, and
      // extras are set only when the holder reports isInvalid.
      if (this.getApplication() instanceof GeneratedComponentManager && (this.loadingHelper = this.getComponentManager().getSavedStateHandleHolder()).isInvalid()) {
         // Uses the default creation extras as they stand after super.onCreate has run.
         this.loadingHelper.setExtras(getDefaultViewModelCreationExtras());
      }
      PageManger.onTracePageEnd(this, "onCreate", true);
   }
}
