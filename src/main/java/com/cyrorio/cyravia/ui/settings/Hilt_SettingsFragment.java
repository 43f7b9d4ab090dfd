/*
 * Handles the component plumbing for SettingsFragment: it wraps the host context in a
 * ComponentContextWrapper, lazily creates one ComponentHolder per fragment, and routes getContext
 * and inflaters through the wrapper. Both onAttach overloads initialize the wrapper and then run a
 * one-time injection step guarded by the injected flag; that step fetches the component but
 * assigns no fields.
 */
package com.cyrorio.cyravia.ui.settings;

import common.CoroutineDefaults;

import F0.z_2;

import app.settings.SettingsFragmentInjector;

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

public abstract class Hilt_SettingsFragment extends z_2 implements GeneratedComponentManager {

    public ComponentContextWrapper componentContext;
    public boolean isHiltContext;
    public volatile ComponentHolder componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        // The casts to SettingsFragmentInjector and SettingsFragment check the types, and the
        // getClass calls only dereference both, so a wrong type or a null component fails here;
        // nothing is stored.
        if (!injected) {
            injected = true;
            SettingsFragmentInjector componentProvider = (SettingsFragmentInjector) generatedComponent();
            ((SettingsFragment) this).getClass();
            componentProvider.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
        // Each call clones the inflater with a new wrapper, so layouts inflated for the fragment
        // see the wrapped context.
        return original.cloneInContext(new ComponentContextWrapper(original, this));
    }

    public final void initComponentContext() {
        // The body runs once; isHiltContext is fixed from the context present at that first call.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = new ComponentContextWrapper(context, this);
            isHiltContext = ContextUtils.isHiltContext(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // A volatile field plus a second check under the lock means concurrent callers share a
        // single holder.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = new ComponentHolder(this);
                }
            }
        }
        return componentManager.get();
    }

    @Override
    public final Factory getDefaultViewModelProviderFactory() {
        return Z5.d_2.u(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Returns null only when the framework context is gone and the first-seen context was not
        // a Hilt context.
        if (super.getContext() == null && !isHiltContext) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A later attach must target the activity the existing wrapper was built for; the first
        // attach passes because the wrapper is still null.
        CoroutineDefaults.checkState(componentContext == null || ComponentHolder.getActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!injected) {
            injected = true;
            SettingsFragmentInjector componentProvider = (SettingsFragmentInjector) generatedComponent();
            ((SettingsFragment) this).getClass();
            componentProvider.getClass();
        }
    }
}
