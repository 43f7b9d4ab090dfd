/*
 * Supplies a lazily built dependency component and a component-aware context to a fragment that
 * casts itself to ContributionFragment. Both onAttach overloads call super first, then call
 * injectIfNeeded() to build the context wrapper once, then run injection a single time under the
 * injected flag. getContext() and onGetLayoutInflater() hand out the wrapper in place of the
 * host's context.
 */
package com.cyrorio.cyravia.ui.contribution;

import injection.ContributionComponent;

import utils.CoroutineDefaults;

import F0.z_2;

import app.hilt.util.UiUtils;

import contexts.ContextUtils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider.Factory;

import components.ComponentHolder;
import components.ComponentContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_ContributionFragment extends z_2 implements GeneratedComponentManager 
{
    /**
     * Volatile, so the double-checked lock in generatedComponent() always sees a fully built
     * holder.
     */
    public volatile ComponentHolder componentManager;
    public final Object componentLock = new Object();
    /**
     * Set by whichever onAttach overload runs first, so the other overload does not inject a
     * second time.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Runs after super.onAttach() because the wrapper is built around super.getContext(),
        // which is null until the fragment is attached.
        injectIfNeeded();
        if (!injected) {
            injected = true;
            ContributionComponent component = (ContributionComponent) generatedComponent();
            ContributionFragment fragment = (ContributionFragment) this;
            // Injection reduces to a null check of the component.
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle state) {
        LayoutInflater defaultLayoutInflater = super.onGetLayoutInflater(state);
        // Views inflated for this fragment get the component wrapper as their context instead of
        // the host's context.
        return defaultLayoutInflater.cloneInContext(new ComponentContextWrapper(defaultLayoutInflater, this));
    }

    public final void injectIfNeeded() {
        if (contextWrapper == null) {
            contextWrapper = new ComponentContextWrapper(super.getContext(), this);
            hasContextWrapper = ContextUtils.isComponentContext(super.getContext());
        }
    }

    public ComponentContextWrapper contextWrapper;

    public boolean hasContextWrapper;

    @Override
    public final Object generatedComponent() {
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
    public final Factory getDefaultViewModelProviderFactory() {
        return UiUtils.createSecondaryRepository(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Before any attach there is no base context and no wrapper flag, so this returns null as
        // a plain fragment would.
        if (super.getContext() == null && !hasContextWrapper) {
            return null;
        }
        injectIfNeeded();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A first attach passes because contextWrapper is still null; a later attach to a
        // different activity fails this check.
        CoroutineDefaults.checkState(contextWrapper == null || ComponentHolder.unwrapActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
        if (!injected) {
            injected = true;
            ContributionComponent component = (ContributionComponent) generatedComponent();
            ContributionFragment fragment = (ContributionFragment) this;
            // Injection reduces to a null check of the component.
            component.getClass();
        }
    }
}
