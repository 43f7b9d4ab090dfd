/*
 * Gives the agreement fragment a dependency component and a wrapping context. The first onAttach,
 * whichever overload runs, builds the ComponentContextWrapper and casts the lazily created
 * component to AgreementFragmentInjector exactly once. getContext and onGetLayoutInflater then
 * expose component-aware contexts in place of the host's. Re-attaching to an activity other than
 * the one the wrapper was built on fails a state check.
 */
package com.cyrorio.cyravia.ui.about;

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

import app.about.AgreementFragmentInjector;

public abstract class Hilt_AgreementFragment extends z_2 implements GeneratedComponentManager {
    /**
     * The null check keeps the first wrapper for the fragment's lifetime, and disableGetContextFix
     * is set only here, alongside it.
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
        // Guarded by injected so that calling both onAttach overloads casts only once. A component
        // that is not an AgreementFragmentInjector makes the cast throw ClassCastException.
        if (!injected) {
            injected = true;
            ((AgreementFragmentInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final Object generatedComponent() {
        // The volatile read avoids locking after the holder exists, and rechecking inside
        // componentLock ensures concurrent first callers share a single ComponentHolder.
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
        // True only when a wrapper already exists from an earlier attach and its base differs from
        // this activity, which makes checkState below throw.
        if (componentContextWrapper != null && ComponentHolder.unwrap(componentContextWrapper) != activity) {
            sameContext = false;
        }
        CoroutineDefaults.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((AgreementFragmentInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Each call wraps the inflater in a new ComponentContextWrapper so that inflated views
        // resolve the component-aware context.
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return Z5.d_2.u(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // A detached fragment with the flag unset reports no context; otherwise the wrapper is
        // created if needed and returned.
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
