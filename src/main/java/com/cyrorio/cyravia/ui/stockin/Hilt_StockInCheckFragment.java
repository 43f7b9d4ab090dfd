/*
 * Gives the check fragment its dependency-injection context. The fragment's own context is wrapped
 * once in a ComponentContextWrapper, which getContext returns and the layout inflater is cloned
 * around. A single ComponentHolder is created lazily under a lock to supply the component. Both
 * onAttach overloads call inject first, then resolve the component once, guarded by the injected
 * flag. The activity overload first checks that a repeat attach uses the same activity.
 */
package com.cyrorio.cyravia.ui.stockin;

import F0.z_2;

import core.CoreUtils;

import factories.ViewModelFactories;

import state.StockInCheckFragmentComponent;

import common.ContextUtils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import component.ComponentHolder;
import component.ComponentContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_StockInCheckFragment extends z_2 implements GeneratedComponentManager {
    public ComponentContextWrapper componentManager;
    public volatile ComponentHolder generatedComponentHolder;
    /**
     * Lock for the double-checked creation in generatedComponent; the holder field is volatile, so
     * a thread that skips the lock still sees a fully built holder.
     */
    public final Object componentLock = new Object();
    public boolean contextFixDisabled;
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        inject();
        // The flag is set before the lookup, so repeat attaches skip the component resolution and
        // casts.
        if (!injected) {
            injected = true;
            // StockInCheckFragment has no injected members; only the casts are checked
            StockInCheckFragmentComponent component = (StockInCheckFragmentComponent) generatedComponent();
            StockInCheckFragment fragment = (StockInCheckFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this fragment's inflater get a fresh wrapper around the inflater
        // instead of the plain host context.
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }

    public final void inject() {
        if (componentManager == null) {
            // super.getContext is used because this class's getContext calls inject and would
            // recurse; the first call fixes the wrapper and contextFixDisabled, and later calls
            // never rebuild them.
            componentManager = new ComponentContextWrapper(super.getContext(), this);
            contextFixDisabled = ContextUtils.shouldDisableContextFix(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (generatedComponentHolder == null) {
            synchronized (componentLock) {
                if (generatedComponentHolder == null) {
                    generatedComponentHolder = new ComponentHolder(this);
                }
            }
        }
        return generatedComponentHolder.createComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.forFragment(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // A detached fragment yields null unless the context fix is disabled, in which case inject
        // runs and the existing wrapper is returned.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        inject();
        return componentManager;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper wrapper = componentManager;
        // The check passes on the first attach, when no wrapper exists yet, and on a re-attach to
        // the same activity; a different activity fails it with the message below.
        CoreUtils.checkState(
                wrapper == null || ComponentHolder.unwrapActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        inject();
        if (!injected) {
            injected = true;
            // StockInCheckFragment has no injected members; only the casts are checked
            StockInCheckFragmentComponent component = (StockInCheckFragmentComponent) generatedComponent();
            StockInCheckFragment fragment = (StockInCheckFragment) this;
            component.getClass();
        }
    }
}
