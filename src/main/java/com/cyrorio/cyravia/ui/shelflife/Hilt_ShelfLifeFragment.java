/*
 * Connects the fragment to dependency injection. On attach it wraps the host context in a
 * ComponentContextWrapper, creates the component holder lazily under a lock, and fills the
 * ShelfLifeFragment subclass's repository field once. The inflater and getContext hand out the
 * wrapped context, so views and callers see the component context rather than the raw one. The
 * view-model factory is also passed through UiUtils before use.
 */
package com.cyrorio.cyravia.ui.shelflife;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import F0.z_2;
import app.coroutines.CoroutineDefaults;
import app.di.SubComponentImpl;
import app.helpers.ContextUtils;
import app.hilt.component.ComponentContextWrapper;
import app.hilt.component.ComponentHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import app.hilt.util.UiUtils;
import app.shelflife2.ShelfLifePreset;
import app.stocktake2.RewardedShelfRepository;

public abstract class Hilt_ShelfLifeFragment extends z_2 implements GeneratedComponentManager {

    /**
     * Volatile so the double-checked locking in generatedComponent never sees a half-built holder
     * from another thread.
     */
    public volatile ComponentHolder componentManager;

    public ComponentContextWrapper componentContext;

    /**
     * Taken from ContextUtils.isHiltWrapper on the raw context; getContext returns null only when
     * the raw context is null and this flag is false.
     */
    public boolean componentContextReady;

    public final Object componentLock = new Object();

    /**
     * Keeps injectFragment to one run per instance, even though both onAttach overloads call it.
     */
    public boolean injected = false;

    public Hilt_ShelfLifeFragment() {
        super();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper is built before injection, so later getContext calls return the same
        // wrapper.
        initComponentContext();
        injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with the wrapper means every view this fragment inflates gets the
        // component context.
        return inflater.cloneInContext(
                new ComponentContextWrapper(inflater, this));
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !componentContextReady) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    public final void initComponentContext() {
        // Built only once; a later attach keeps the first wrapper, which is why onAttach(Activity)
        // checks it still unwraps to the same activity.
        if (componentContext == null) {
            componentContext = new ComponentContextWrapper(super.getContext(), this);
            componentContextReady = ContextUtils.isHiltWrapper(super.getContext());
        }
    }

    public final void injectFragment() {
        if (!injected) {
            // The flag is set before the lookup, so the repository is assigned at most once.
            injected = true;
            ShelfLifePreset component = (ShelfLifePreset) generatedComponent();
            ShelfLifeFragment fragment = (ShelfLifeFragment) this;
            // The cast to ShelfLifeFragment assumes that is the only concrete subclass.
            fragment.dependency = (RewardedShelfRepository) ((SubComponentImpl) component).module.alertUseCase.get();
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ComponentHolder(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when a retained fragment is reattached to a different activity, because the
        // wrapper from the first attach would still point at the old one.
        CoroutineDefaults.checkState(
                componentContext == null
                        || ComponentHolder.unwrap(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initComponentContext();
        injectFragment();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return UiUtils.createSecondaryRepository(
                this, super.getDefaultViewModelProviderFactory());
    }
}
