/*
 * Attaches the all-records fragment to a dependency component and a context wrapper. Whichever
 * onAttach overload runs first builds the ComponentContextWrapper, then casts the lazily created
 * component to AllRecordsInjector once. getContext and onGetLayoutInflater then return
 * component-aware contexts instead of the host's. The default view model factory is whatever
 * UiUtils.createSecondaryRepository returns for this fragment and the superclass default factory.
 */
package com.cyrorio.cyravia.ui.allrecords;

import common.CoroutineDefaults;

import F0.z_2;

import app.hilt.util.UiUtils;

import support.ContextUtils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import managers.ComponentHolder;
import managers.ComponentContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import app.allrecords.AllRecordsInjector;

public abstract class Hilt_AllRecordsFragment extends z_2 implements GeneratedComponentManager {
    /**
     * Creates the wrapper and the getContext flag together on the first call only; later calls
     * leave both untouched.
     */
    public final void ensureContextWrapper() {
        if (componentContext == null) {
            componentContext = new ComponentContextWrapper(super.getContext(), this);
            disableGetContextFix = ContextUtils.needsContextFix(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // injected limits the cast to one run even when both attach overloads fire. A component
        // that is not an AllRecordsInjector throws ClassCastException here.
        if (!injected) {
            injected = true;
            ((AllRecordsInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final Object generatedComponent() {
        // The volatile field allows a lock-free read once set; the recheck inside componentLock
        // keeps racing first callers from creating two ComponentHolder instances.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ComponentHolder(this);
                }
            }
        }
        return componentManager.getComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        boolean sameContext = true;
        super.onAttach(activity);
        ComponentContextWrapper componentContextWrapper = componentContext;
        // A leftover wrapper whose unwrapped base is a different activity shows the fragment was
        // kept across hosts, so checkState throws.
        if (componentContextWrapper != null && ComponentHolder.unwrap(componentContextWrapper) != activity) {
            sameContext = false;
        }
        CoroutineDefaults.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((AllRecordsInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Wraps the superclass inflater in a new ComponentContextWrapper per call, so inflated
        // views get the component-aware context.
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return UiUtils.createSecondaryRepository(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // With no base context and the flag unset this reports null; otherwise it creates the
        // wrapper if needed and returns it.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return componentContext;
    }

    public volatile ComponentHolder componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public ComponentContextWrapper componentContext;

    public boolean disableGetContextFix;
}
