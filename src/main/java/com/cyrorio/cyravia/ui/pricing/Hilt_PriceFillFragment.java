/*
 * Supplies dependency injection plumbing for the price fill fragment. It uses the same scheme as
 * the advice fragment: the host context is wrapped once in a ComponentContextWrapper, and
 * inflaters are cloned onto it. The component holder is created lazily with double-checked
 * locking. The first attach requests the component and records that injection happened. The
 * wrapper is what getContext returns.
 */
package com.cyrorio.cyravia.ui.pricing;

import core.CoroutineDefaults;

import F0.z_2;

import app.pricing.PriceFillFragmentEntryPoint;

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

public abstract class Hilt_PriceFillFragment extends z_2 implements GeneratedComponentManager {

    /**
     * Volatile so other threads see the holder only after it is fully constructed.
     */
    public volatile ComponentHolder generatedComponentManager;
    public ComponentContextWrapper componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards the first-attach component request so it happens once per instance.
     */
    public boolean injected = false;
    public boolean hasHiltContext;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Ensures the wrapper exists before the component is requested.
        inject();
        if (!injected) {
            injected = true;
            PriceFillFragmentEntryPoint e = (PriceFillFragmentEntryPoint)
                    generatedComponent();
            PriceFillFragment fragment = (PriceFillFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater gives inflated views the wrapper as their context.
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }

    public final void inject() {
        // Runs its body only on the first call; later calls keep the existing wrapper and the
        // hasHiltContext value.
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
                // Re-checks under the lock so that only one holder is ever created.
                if (generatedComponentManager == null) {
                    generatedComponentManager = new ComponentHolder(this);
                }
            }
        }
        return generatedComponentManager.get();
    }

    @Override
    public final Factory getDefaultViewModelProviderFactory() {
        // Returns the superclass default factory after passing it through
        // UiUtils.createSecondaryRepository.
        return UiUtils.createSecondaryRepository(this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // While detached, this yields null unless fallback was enabled when the wrapper was made.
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
        // An existing wrapper must point at the same activity; otherwise checkState fails with the
        // message given.
        CoroutineDefaults.checkState(componentContextWrapper == null || ComponentHolder.unwrapActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
        if (!injected) {
            injected = true;
            PriceFillFragmentEntryPoint e = (PriceFillFragmentEntryPoint)
                    generatedComponent();
            PriceFillFragment fragment = (PriceFillFragment) this;
        }
    }
}
