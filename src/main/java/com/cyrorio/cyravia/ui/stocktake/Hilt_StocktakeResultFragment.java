/*
 * Connects StocktakeResultFragment to its Hilt component and hands it an InterstitialGate and a
 * SyncScheduler. After super.onAttach, both onAttach overloads ensure the ComponentContextWrapper
 * exists and then call inject. inject copies the two values from the application component's
 * providers on its first run only. The ComponentHolder is built lazily under a lock, and the
 * wrapper is built once from the base context.
 */
package com.cyrorio.cyravia.ui.stocktake;

import core.CoroutineDefaults;

import F0.z_2;

import app.stocktake.StocktakeItem;

import support.ContextUtils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider.Factory;

import app.di.SubComponentImpl;
import app.di.AppComponent2;

import managers.ComponentHolder;
import managers.ComponentContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import app.sync.SyncScheduler;

import app.stocktake2.InterstitialGate;

import app.hilt.util.UiUtils;

public abstract class Hilt_StocktakeResultFragment extends z_2 implements GeneratedComponentManager {
   public volatile ComponentHolder generatedComponentManager;
   public final Object componentLock = new Object();
   public ComponentContextWrapper componentContext;
   public boolean contextReady;
   /**
    * Guards inject; it is never reset, so reattaching the same instance keeps the values fetched
    * the first time.
    */
   public boolean injected = false;

   public Hilt_StocktakeResultFragment() {
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // The clone uses the wrapper, so inflated views resolve it as their context.
      return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
   }

   @Override
   public final Context getContext() {
      // Returns null when no base context exists and contextReady is false; in every other case
      // the wrapper is built if needed and returned.
      if (super.getContext() == null && !this.contextReady) {
         return null;
      } else {
         this.initComponentContext();
         return this.componentContext;
      }
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initComponentContext();
      this.inject();
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ComponentContextWrapper wrapper = this.componentContext;
      // An attach to an activity other than the one behind the existing wrapper fails with the
      // retained-fragment message.
      CoroutineDefaults.checkArgument(wrapper == null || ComponentHolder.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initComponentContext();
      this.inject();
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked creation of the component holder
      if (this.generatedComponentManager == null) {
         synchronized (this.componentLock) {
            if (this.generatedComponentManager == null) {
               // The inner null test under the lock keeps racing threads from creating two
               // holders.
               this.generatedComponentManager = new ComponentHolder(this);
            }
         }
      }
      return this.generatedComponentManager.generatedComponent();
   }

   public final void initComponentContext() {
      if (this.componentContext == null) {
         Context context = super.getContext();
         this.componentContext = new ComponentContextWrapper(context, this);
         // Checked only at first build; a later attach reuses the wrapper without re-evaluating
         // this.
         this.contextReady = ContextUtils.isHiltContext(super.getContext());
      }

   }

   // Fills the fragment's dependencies from the application component, once
   public final void inject() {
      if (!this.injected) {
         // Set before the providers are read, so a failure in either get leaves no retry for a
         // later attach.
         this.injected = true;
         StocktakeItem component = (StocktakeItem) this.generatedComponent();
         StocktakeResultFragment fragment = (StocktakeResultFragment) this;
         // The component has to be a SubComponentImpl, or this cast throws; only its appComponent
         // is used.
         AppComponent2 appComponent = ((SubComponentImpl) component).appComponent;
         fragment.interstitialGate = (InterstitialGate) appComponent.interstitialGateProvider.get();
         fragment.helper = (SyncScheduler) appComponent.syncSchedulerProvider.get();
      }

   }

   @Override
   public final Factory getDefaultViewModelProviderFactory() {
      return UiUtils.createSecondaryRepository(this, super.getDefaultViewModelProviderFactory());
   }
}
