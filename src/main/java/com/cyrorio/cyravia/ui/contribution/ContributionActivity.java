/*
 * Hosts a ContributionFragment and passes it the intent's barcode extra, behind a Hilt component
 * manager that is built lazily. onCreate goes on only when the intent carries dev_entry set to
 * true; otherwise the activity finishes straight after super.onCreate. Each lifecycle override
 * emits its own traces and then calls a *Traced method that emits them again around the superclass
 * call, so the traces come in nested pairs. The SavedStateHandleHolder fetched during creation is
 * cleared in onDestroy.
 */
package com.cyrorio.cyravia.ui.contribution;

import app.contribution.ActivityMembersInjector;

import F0.z_2;

import viewutil.KtxUtils;

import app.activity.BaseAppActivity;

import app.hilt.util.UiUtils;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider.Factory;

import com.efs.sdk.launch.LaunchManager;
import com.umeng.pagesdk.PageManger;

import dagger.hilt.internal.GeneratedComponentManager;

import app.kotlin.collections.Pair;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public final class ContributionActivity extends BaseAppActivity implements GeneratedComponentManager {
   public static final int DEFAULT_VALUE = 0;
   public SavedStateHandleHolder presenter;
   public volatile ActivityComponentManager componentManager;
   public final Object lock = new Object();
   public boolean injected = false;

   public ContributionActivity() {
      super();
      // The injector listener is registered in the constructor so that it is in place before the
      // context becomes available.
      this.addOnContextAvailableListener(new ActivityMembersInjector(this, 0));
   }

   public final ActivityComponentManager componentManager() {
      // Double-checked locking: the volatile field lets the unlocked read skip the lock once the
      // manager exists, and the second check inside the lock stops two threads from each creating
      // one.
      if (this.componentManager == null) {
         synchronized (this.lock) {
            if (this.componentManager == null) {
               this.componentManager = new ActivityComponentManager((Activity) this);
            }
         }
      }

      return this.componentManager;
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public final Factory getDefaultViewModelProviderFactory() {
      // The superclass's factory is wrapped by UiUtils.createPrimaryRepository rather than
      // returned as it is.
      return UiUtils.createPrimaryRepository(this, super.getDefaultViewModelProviderFactory());
   }

   public final void injectOnCreate(Bundle savedInstanceState) {
      LaunchManager.onTracePage(this, "page_onCreate", true);
      boolean isAgree = true;
      PageManger.onTracePageBegin(this, "onCreate", isAgree);
      super.onCreate(savedInstanceState);
      // The holder is fetched only when the Application is itself a GeneratedComponentManager;
      // otherwise presenter stays null.
      if (this.getApplication() instanceof GeneratedComponentManager) {
         this.presenter = this.componentManager().getSavedStateHandleHolder();
         // An invalid holder is given this activity's default view-model creation extras.
         if (this.presenter.isInvalid()) {
            this.presenter.setExtras(this.getDefaultViewModelCreationExtras());
         }
      }

      PageManger.onTracePageEnd(this, "onCreate", isAgree);
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      LaunchManager.onTracePage(this, "page_onCreate", true);
      boolean isAgree = true;
      PageManger.onTracePageBegin(this, "onCreate", isAgree);
      // A missing extra counts as false. super.onCreate still runs first, because Activity
      // requires it even when the activity finishes at once.
      if (!this.getIntent().getBooleanExtra("dev_entry", false)) {
         super.onCreate(savedInstanceState);
         this.finish();
         PageManger.onTracePageEnd(this, "onCreate", isAgree);
      } else {
         this.injectOnCreate(savedInstanceState);
         PageManger.onTracePageEnd(this, "onCreate", isAgree);
      }

   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      // presenter is null when onCreate took the finish path or the Application was not a
      // component manager.
      SavedStateHandleHolder presenter = this.presenter;
      if (presenter != null) {
         presenter.clear();
      }

   }

   public final void onPauseTraced() {
      PageManger.onTracePageBegin(this, "onPause", true);
      super.onPause();
      PageManger.onTracePageEnd(this, "onPause", true);
   }

   @Override
   public final void onPause() {
      // Order: a begin trace here, then onPauseTraced traces begin, super.onPause and end, then
      // the end trace here.
      boolean isAgree = true;
      PageManger.onTracePageBegin(this, "onPause", isAgree);
      onPauseTraced();
      PageManger.onTracePageEnd(this, "onPause", isAgree);
   }

   public final void onRestartTraced() {
      LaunchManager.onTracePage(this, "page_onReStart", true);
      super.onRestart();
   }

   @Override
   public final void onRestart() {
      // onRestart and onStop send their LaunchManager event here and again in the *Traced method,
      // before the superclass call.
      LaunchManager.onTracePage(this, "page_onReStart", true);
      this.onRestartTraced();
   }

   public final void onResumeTraced() {
      PageManger.onTracePageBegin(this, "onResume", true);
      super.onResume();
      PageManger.onTracePageEnd(this, "onResume", true);
      LaunchManager.onTracePage(this, "page_onResume", false);
   }

   @Override
   public final void onResume() {
      boolean isAgree = true;
      PageManger.onTracePageBegin(this, "onResume", isAgree);
      onResumeTraced();
      PageManger.onTracePageEnd(this, "onResume", isAgree);
      // The closing LaunchManager event is sent with false, after the helper has already sent one.
      isAgree = false;
      LaunchManager.onTracePage(this, "page_onResume", isAgree);
   }

   public final void onStartTraced() {
      LaunchManager.onTracePage(this, "page_onStart", true);
      PageManger.onTracePageBegin(this, "onStart", true);
      super.onStart();
      PageManger.onTracePageEnd(this, "onStart", true);
   }

   @Override
   public final void onStart() {
      boolean isAgree = true;
      LaunchManager.onTracePage(this, "page_onStart", isAgree);
      PageManger.onTracePageBegin(this, "onStart", isAgree);
      onStartTraced();
      PageManger.onTracePageEnd(this, "onStart", isAgree);
   }

   public final void onStopTraced() {
      LaunchManager.onTracePage(this, "page_onStop", true);
      super.onStop();
   }

   @Override
   public final void onStop() {
      LaunchManager.onTracePage(this, "page_onStop", true);
      this.onStopTraced();
   }

   @Override
   public final z_2 createFragment() {
      z_2 fragment = new ContributionFragment();
      Pair[] pairs = new Pair[1];
      String barcode = this.getIntent().getStringExtra("barcode");
      // An absent barcode extra is stored as a null value under the barcode key.
      pairs[0] = new Pair("barcode", barcode);
      fragment.setArguments(KtxUtils.bundleOf(pairs));
      return fragment;
   }
}
