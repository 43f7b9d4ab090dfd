/*
 * Connects the about fragment to a dependency component and wraps its context. Either onAttach
 * overload creates the shared ComponentContextWrapper once. On the first attach only, it fetches
 * the lazily built component and casts it to AboutFragmentInjector. After that, getContext and
 * onGetLayoutInflater hand out wrapper contexts instead of the raw host context. Attaching again
 * to a different activity fails a state check.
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

import app.about.AboutFragmentInjector;

public abstract class Hilt_AboutFragment extends z_2 implements GeneratedComponentManager {
    /**
     * Builds the wrapper only on the first call, so later calls keep the first base context. The
     * flag that getContext reads is computed at that same moment and never recomputed.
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
        // The injected flag makes the cast run once per instance even if both onAttach overloads
        // are called. The cast throws ClassCastException if the component is not an
        // AboutFragmentInjector.
        if (!injected) {
            injected = true;
            ((AboutFragmentInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked read skip the lock once the
        // holder exists. The second check under componentLock stops two threads from each creating
        // a ComponentHolder.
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
        // A wrapper left from an earlier attach whose unwrapped base is not this activity means
        // the fragment outlived its host, so the check below throws with the given message.
        if (componentContextWrapper != null && ComponentHolder.unwrap(componentContextWrapper) != activity) {
            sameContext = false;
        }
        CoroutineDefaults.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((AboutFragmentInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // A fresh wrapper around the superclass inflater is made on each call, so views inflated
        // through it see the component-aware context.
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return Z5.d_2.u(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and the flag is unset; with the flag
        // set, the wrapper is returned even without a base context.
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
