/*
 * Connects StocktakeHistoryFragment to its Hilt component and fills two of its fields from the
 * application component. Both onAttach overloads call super, build the ComponentContextWrapper
 * once, and then call inject. inject runs its body once, using the injected flag.
 * generatedComponent lazily creates one ComponentHolder, whose component is cast down to reach the
 * providers. getContext and the layout inflater both hand out the shared wrapper.
 */
package com.cyrorio.cyravia.ui.stocktake;

import core.CoroutineDefaults;

import F0.z_2;

import app.stocktake.StocktakeEventMarker;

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

import app.account2.EntitlementRepository;

import app.stocktake2.HistoryWindowUseCase;

import app.hilt.util.UiUtils;

public abstract class Hilt_StocktakeHistoryFragment extends z_2 implements GeneratedComponentManager {
   public volatile ComponentHolder generatedComponentManager;
   public final Object componentLock = new Object();
   public ComponentContextWrapper componentContext;
   /**
    * Set from isHiltContext when the wrapper is first built; while true, getContext still returns
    * the wrapper once the base context is gone.
    */
   public boolean contextReady;
   public boolean injected = false;

   public Hilt_StocktakeHistoryFragment() {
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Views inflated through the clone get the wrapper as their context.
      return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
   }

   @Override
   public final Context getContext() {
      // Null only when there is neither a base context nor a ready wrapper.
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
      // An existing wrapper must point to the same activity now attaching; a different activity
      // fails with the retained-fragment message.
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
               // Rechecked under componentLock, so only one holder is created even when callers
               // race.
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
         // Computed once, on the first build; later calls skip this block entirely.
         this.contextReady = ContextUtils.isHiltContext(super.getContext());
      }

   }

   // Fills the fragment's dependencies from the application component, once
   public final void inject() {
      if (!this.injected) {
         // The flag is set before the providers are read, so a throw from either get is not
         // retried on a later attach.
         this.injected = true;
         StocktakeEventMarker component = (StocktakeEventMarker) this.generatedComponent();
         StocktakeHistoryFragment fragment = (StocktakeHistoryFragment) this;
         // The component must be a SubComponentImpl or this cast throws; its appComponent field
         // holds the providers read below.
         AppComponent2 appComponent = ((SubComponentImpl) component).appComponent;
         // Because of the flag, each provider is asked once per fragment instance.
         fragment.hostRouter = (HistoryWindowUseCase) appComponent.historyWindowUseCaseProvider.get();
         fragment.commerceRepository = (EntitlementRepository) appComponent.entitlementRepositoryProvider.get();
      }

   }

   @Override
   public final Factory getDefaultViewModelProviderFactory() {
      return UiUtils.createSecondaryRepository(this, super.getDefaultViewModelProviderFactory());
   }
}
