/*
 * Supplies the dependency-injection setup for the shelf-life query fragment. On attach, it wraps
 * the host context in a ComponentContextWrapper, builds a ComponentHolder lazily and runs the
 * one-time injection step. getContext and the layout inflater hand out wrapped contexts, so views
 * inflated by the fragment can reach its component. The default ViewModel factory is routed
 * through UiUtils. Both onAttach overloads call inject before the injection step, because
 * getContext only returns the wrapper once it exists.
 */
package com.cyrorio.cyravia.ui.shelflifequery;

import checks.CoroutineDefaults;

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

import shelflife.ShelfLifeQueryFragmentComponent;

public abstract class Hilt_ShelfLifeQueryFragment extends z_2 implements GeneratedComponentManager {
    public ComponentContextWrapper componentManager;
    public volatile ComponentHolder generatedComponentManager;
    /**
     * Guards lazy creation of generatedComponentManager. Together with the volatile field and the
     * double check in generatedComponent, it ensures only one ComponentHolder is built even when
     * threads race.
     */
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    /**
     * Records whether the first base context counted as a Hilt context. getContext reads it to
     * decide whether to answer null before attach.
     */
    public boolean isContextReady;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        inject();
        // Both onAttach overloads can run for one attach, so this flag makes the injection step
        // happen at most once.
        if (!injected) {
            injected = true;
            ShelfLifeQueryFragmentComponent injector = (ShelfLifeQueryFragmentComponent) generatedComponent();
            ShelfLifeQueryFragment fragment = (ShelfLifeQueryFragment) this;
            // 注入本身为空操作，只保留对注入器的空检查
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater base = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries a ComponentContextWrapper, so views inflated through it
        // resolve against this fragment rather than the bare activity.
        return base.cloneInContext(new ComponentContextWrapper(base, this));
    }

    public final void inject() {
        // The wrapper is created only once and keeps the first context. The activity onAttach
        // check compares later attaches against that context.
        if (componentManager == null) {
            componentManager = new ComponentContextWrapper(super.getContext(), this);
            isContextReady = ContextUtils.isHiltContext(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (generatedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new ComponentHolder(this);
                }
            }
        }
        return generatedComponentManager.get();
    }

    @Override
    public final Factory getDefaultViewModelProviderFactory() {
        return UiUtils.createSecondaryRepository(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Before attach there is no base context and the flag is false, so null is returned as for
        // a plain fragment. Otherwise the wrapper is built if needed and returned instead of the
        // raw context.
        if (super.getContext() == null && !isContextReady) {
            return null;
        }
        inject();
        return componentManager;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper wrapper = componentManager;
        // Passes when no wrapper exists yet or when the wrapper unwraps to this same activity.
        // Re-attaching to a different activity fails with the given message.
        CoroutineDefaults.checkState(
                wrapper == null || ComponentHolder.unwrapContext(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        inject();
        if (!injected) {
            injected = true;
            ShelfLifeQueryFragmentComponent injector = (ShelfLifeQueryFragmentComponent) generatedComponent();
            ShelfLifeQueryFragment fragment = (ShelfLifeQueryFragment) this;
            // 注入本身为空操作，只保留对注入器的空检查
            injector.getClass();
        }
    }
}
