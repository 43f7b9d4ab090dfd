/*
 * Gives StockSummaryFragment a context and layout inflater that are wrapped in a
 * ComponentContextWrapper, and runs its injection step once when it attaches. initComponentContext
 * builds the wrapper lazily from the base context and then keeps it. The component holder is
 * created on first request under a lock. The injected flag stops a later attach from repeating
 * injection. Both onAttach overloads call super first, so the base context exists before it is
 * wrapped.
 */
package com.cyrorio.cyravia.ui.stocksummary;

import core.CoroutineDefaults;

import F0.z_2;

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

import stocksummary.StockSummaryFragmentComponent;

/**
 * Base for StockSummaryFragment that supplies the component-backed context and one-time injection.
 * The casts to StockSummaryFragment fail if any other fragment extends it.
 */
public abstract class Hilt_StockSummaryFragment extends z_2 implements GeneratedComponentManager {
   /**
    * Written once under componentLock; it is volatile so that a thread seeing it non-null also
    * sees the finished holder.
    */
   public volatile ComponentHolder generatedComponentManager;
   public final Object componentLock = new Object();
   public ComponentContextWrapper componentContext;
   /**
    * True when isHiltContext accepted the base context at wrap time. This lets getContext keep
    * returning the wrapper after the base context is gone.
    */
   public boolean contextReady;
   public boolean injected = false;

   public Hilt_StockSummaryFragment() {
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Cloning keeps the inflater's settings, while views inflated through the clone get the
      // wrapper as their context.
      return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
   }

   @Override
   public final Context getContext() {
      // Returns null only when there is no base context and the wrapper was never marked ready.
      // For example, after detach with contextReady true, the earlier wrapper is still returned.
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
         this.injected = true;
         // The flag is set before the component is fetched, so a throw during the fetch is not
         // retried on a later attach.
         StockSummaryFragmentComponent component = (StockSummaryFragmentComponent) this.generatedComponent();
         StockSummaryFragment fragment = (StockSummaryFragment) this;
         // Calling getClass on the cast component throws if it is null; nothing else is taken from
         // it here.
         component.getClass();
      }
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ComponentContextWrapper wrapper = this.componentContext;
      // A wrapper from an earlier attach must lead to this same activity. Attaching to a different
      // one fails with the retained-fragment message, while a repeat attach to the same activity
      // passes.
      CoroutineDefaults.checkArgument(wrapper == null || ComponentHolder.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initComponentContext();
      if (!this.injected) {
         this.injected = true;
         StockSummaryFragmentComponent component = (StockSummaryFragmentComponent) this.generatedComponent();
         StockSummaryFragment fragment = (StockSummaryFragment) this;
         component.getClass();
      }
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked creation of the component holder
      if (this.generatedComponentManager == null) {
         synchronized (this.componentLock) {
            if (this.generatedComponentManager == null) {
               // The second null test inside the lock stops two threads that both saw null from
               // each creating a holder.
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
         this.contextReady = ContextUtils.isHiltContext(super.getContext());
      }

   }

   @Override
   public final Factory getDefaultViewModelProviderFactory() {
      return UiUtils.createSecondaryRepository(this, super.getDefaultViewModelProviderFactory());
   }
}
