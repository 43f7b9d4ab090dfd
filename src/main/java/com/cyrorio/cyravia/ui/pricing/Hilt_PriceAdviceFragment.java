/*
 * Supplies dependency injection plumbing for the price advice fragment. Attaching wraps the host
 * context in a ComponentContextWrapper once, and inflaters are cloned onto that wrapper. On the
 * first attach the component is created through generatedComponent, which builds its
 * ComponentHolder only once under a lock. getContext hands out the wrapper instead of the raw host
 * context.
 */
package com.cyrorio.cyravia.ui.pricing;

import core.CoroutineDefaults;

import F0.z_2;

import app.pricing.PriceAdviceFragmentEntryPoint;

import app.hilt.util.UiUtils;

import contexts.ContextUtils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider.Factory;

import managers.ComponentHolder;
import managers.ComponentContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_PriceAdviceFragment extends z_2 implements GeneratedComponentManager {

    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built holder
     * to other threads.
     */
    public volatile ComponentHolder generatedComponentManager;
    public ComponentContextWrapper componentManager;
    public final Object componentLock = new Object();
    /**
     * Set on the first attach only, so the component lookup below runs once per instance.
     */
    public boolean injected = false;
    public boolean hasHiltContext;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // inject must run first so the wrapper exists before the component is requested.
        inject();
        if (!injected) {
            injected = true;
            PriceAdviceFragmentEntryPoint e = (PriceAdviceFragmentEntryPoint)
                    generatedComponent();
            PriceAdviceFragment fragment = (PriceAdviceFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater see the component-aware wrapper as their context.
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }

    public final void inject() {
        // Creates the wrapper only once. hasHiltContext is recorded at that moment and later
        // decides what getContext returns while detached.
        if (componentManager == null) {
            Context base = super.getContext();
            componentManager = new ComponentContextWrapper(base, this);
            hasHiltContext = ContextUtils.isFallbackEnabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                // Second check inside the lock, so two racing threads cannot both create a holder.
                if (generatedComponentManager == null) {
                    generatedComponentManager = new ComponentHolder(this);
                }
            }
        }
        return generatedComponentManager.get();
    }

    @Override
    public final Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass default factory through UiUtils.createSecondaryRepository and
        // returns the result.
        return UiUtils.createSecondaryRepository(this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Returns null while detached, unless fallback was enabled when the wrapper was created.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        inject();
        return componentManager;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper componentContextWrapper = componentManager;
        // Throws if an existing wrapper belongs to a different activity than the one now
        // attaching.
        CoroutineDefaults.checkState(componentContextWrapper == null || ComponentHolder.unwrapActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
        if (!injected) {
            injected = true;
            PriceAdviceFragmentEntryPoint e = (PriceAdviceFragmentEntryPoint)
                    generatedComponent();
            PriceAdviceFragment fragment = (PriceAdviceFragment) this;
        }
    }
}
