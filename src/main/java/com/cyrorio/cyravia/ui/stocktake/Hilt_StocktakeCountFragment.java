/*
 * Prepares StocktakeCountFragment for dependency lookup. It wraps the fragment's context and
 * inflater in a ComponentContextWrapper, lazily creates one ComponentHolder, and marks injection
 * done on the first attach. initComponentContext builds the wrapper only once, so every later
 * getContext call hands back that same wrapper. Each onAttach overload runs super.onAttach before
 * wrapping, because the wrapper is built from the base context that call supplies.
 */
package com.cyrorio.cyravia.ui.stocktake;

import core.CoroutineDefaults;

import F0.z_2;

import stocktake.StocktakeCountFragmentComponent;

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

public abstract class Hilt_StocktakeCountFragment extends z_2 implements GeneratedComponentManager {
   public volatile ComponentHolder generatedComponentManager;
   public final Object componentLock = new Object();
   public ComponentContextWrapper componentContext;
   /**
    * Set from ContextUtils.isHiltContext on the base context when the wrapper is built, and never
    * cleared afterwards.
    */
   public boolean contextReady;
   public boolean injected = false;

   public Hilt_StocktakeCountFragment() {
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // The returned inflater carries the wrapper, so layouts inflated for this fragment see it as
      // their context.
      return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
   }

   @Override
   public final Context getContext() {
      // If there is no base context and the wrapper was never marked ready, this returns null
      // rather than building a wrapper around a null context.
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
      // The flag keeps this body to one run per instance, whichever onAttach overload arrives
      // first.
      if (!this.injected) {
         this.injected = true;
         StocktakeCountFragmentComponent component = (StocktakeCountFragmentComponent) this.generatedComponent();
         StocktakeCountFragment fragment = (StocktakeCountFragment) this;
         // getClass here only forces a null check on the component.
         component.getClass();
      }
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ComponentContextWrapper wrapper = this.componentContext;
      // Only the first attach sets the wrapper. A later attach to a different activity fails this
      // check, while a repeat attach to the same one passes.
      CoroutineDefaults.checkArgument(wrapper == null || ComponentHolder.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initComponentContext();
      if (!this.injected) {
         this.injected = true;
         StocktakeCountFragmentComponent component = (StocktakeCountFragmentComponent) this.generatedComponent();
         StocktakeCountFragment fragment = (StocktakeCountFragment) this;
         component.getClass();
      }
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked creation of the component holder
      if (this.generatedComponentManager == null) {
         synchronized (this.componentLock) {
            // The second null test inside the lock stops two racing callers from each creating a
            // holder.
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
         // Evaluated only when the wrapper is first built, so a later base context is never
         // rechecked.
         this.contextReady = ContextUtils.isHiltContext(super.getContext());
      }

   }

   @Override
   public final Factory getDefaultViewModelProviderFactory() {
      return UiUtils.createSecondaryRepository(this, super.getDefaultViewModelProviderFactory());
   }
}
