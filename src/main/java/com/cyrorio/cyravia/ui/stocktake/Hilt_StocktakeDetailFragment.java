/*
 * Prepares StocktakeDetailFragment to run inside a Hilt component. Context requests and the layout
 * inflater are routed through a ComponentContextWrapper, created once from the base context.
 * generatedComponent builds a single ComponentHolder on demand. Each onAttach overload, after
 * calling super.onAttach, makes sure the wrapper exists and marks injection done the first time.
 * All of this state is per instance, and the injected flag is never reset.
 */
package com.cyrorio.cyravia.ui.stocktake;

import core.CoroutineDefaults;

import F0.z_2;

import stocktake.StocktakeDetailFragmentComponent;

import app.hilt.util.UiUtils;

import support.ContextUtils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider.Factory;

import managers.ComponentHolder;
import managers.ComponentContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_StocktakeDetailFragment extends z_2 implements GeneratedComponentManager {
   /**
    * Null until generatedComponent is first called.
    */
   public volatile ComponentHolder generatedComponentManager;
   public final Object componentLock = new Object();
   /**
    * Set once by initComponentContext and kept for the fragment's lifetime; later attaches reuse
    * it.
    */
   public ComponentContextWrapper componentContext;
   public boolean contextReady;
   public boolean injected = false;

   public Hilt_StocktakeDetailFragment() {
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Layouts inflated for this fragment get the wrapper instead of the plain base context.
      return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
   }

   @Override
   public final Context getContext() {
      // With no base context and contextReady false, callers get null. Otherwise the wrapper is
      // built if needed and returned.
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
      if (!this.injected) {
         // Set before the component is fetched, so even if that fetch throws, no second attempt is
         // made.
         this.injected = true;
         StocktakeDetailFragmentComponent component = (StocktakeDetailFragmentComponent) this.generatedComponent();
         StocktakeDetailFragment fragment = (StocktakeDetailFragment) this;
         // This only null-checks the component.
         component.getClass();
      }
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ComponentContextWrapper wrapper = this.componentContext;
      // Compares the activity behind the first wrapper with the one now attaching; a mismatch
      // fails with the retained-fragment message.
      CoroutineDefaults.checkArgument(wrapper == null || ComponentHolder.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initComponentContext();
      if (!this.injected) {
         this.injected = true;
         StocktakeDetailFragmentComponent component = (StocktakeDetailFragmentComponent) this.generatedComponent();
         StocktakeDetailFragment fragment = (StocktakeDetailFragment) this;
         component.getClass();
      }
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked creation of the component holder
      if (this.generatedComponentManager == null) {
         synchronized (this.componentLock) {
            // Tested a second time under the lock, so that only one holder is ever created.
            if (this.generatedComponentManager == null) {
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
         // Evaluated only on this first build, so a later base context is never rechecked.
         this.contextReady = ContextUtils.isHiltContext(super.getContext());
      }

   }

   @Override
   public final Factory getDefaultViewModelProviderFactory() {
      // Passes the default factory through UiUtils.createSecondaryRepository and returns that
      // result as this fragment's default view model factory.
      return UiUtils.createSecondaryRepository(this, super.getDefaultViewModelProviderFactory());
   }
}
