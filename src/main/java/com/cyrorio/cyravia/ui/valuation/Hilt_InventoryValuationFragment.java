/*
 * Base for the inventory valuation fragment that connects it to its dependency component. On
 * attach it creates a context wrapper once, then resolves the component once, guarded by the
 * injected flag. getContext and the layout inflater hand out that wrapper, so views and lookups
 * see the component context. The component holder is created lazily under a lock, and the
 * view-model factory is wrapped by a helper around the default one.
 */
package com.cyrorio.cyravia.ui.valuation;

import checks.CoroutineDefaults;

import F0.z_2;

import app.hilt.util.UiUtils;

import contexts.ContextUtils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import components.ComponentHolder;
import components.ComponentContextWrapper;

import core.SharedStatement;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_InventoryValuationFragment extends z_2 implements GeneratedComponentManager {

    public ComponentContextWrapper componentManager;

    /**
     * Set when the wrapper is created. It decides whether getContext still returns the wrapper
     * when the host context is null.
     */
    public boolean contextWrapperNeeded;

    public volatile ComponentHolder componentHolder;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        // The flag makes resolution run once, since both onAttach overloads reach this code.
        if (!injected) {
            injected = true;
            // Nothing is injected into this fragment; the component is only resolved.
            SharedStatement component = (SharedStatement) generatedComponent();
            InventoryValuationFragment fragment = (InventoryValuationFragment) this;
            // getClass() throws NullPointerException when generatedComponent returned null, so
            // this line acts as a non-null check.
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the cloned inflater get the component wrapper as their context.
        return layoutInflater.cloneInContext(new ComponentContextWrapper(layoutInflater, this));
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = new ComponentContextWrapper(super.getContext(), this);
            contextWrapperNeeded = ContextUtils.needsContextWrapper(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // holder. The second check inside the lock stops two threads from each creating one.
        if (componentHolder == null) {
            synchronized (componentLock) {
                if (componentHolder == null) {
                    componentHolder = new ComponentHolder(this);
                }
            }
        }
        return componentHolder.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return UiUtils.createSecondaryRepository(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // With no host context, null is returned unless the wrapper was marked as needed, in which
        // case the wrapper is returned.
        if (super.getContext() == null && !contextWrapperNeeded) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper manager = componentManager;
        // If a wrapper already exists, it must belong to this same activity, so a retained
        // fragment attached to a new activity fails this check with the given message.
        CoroutineDefaults.checkState(
                manager == null || ComponentHolder.findActivity(manager) == activity,
                "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!injected) {
            injected = true;
            SharedStatement component = (SharedStatement) generatedComponent();
            InventoryValuationFragment fragment = (InventoryValuationFragment) this;
            component.getClass();
        }
    }
}
