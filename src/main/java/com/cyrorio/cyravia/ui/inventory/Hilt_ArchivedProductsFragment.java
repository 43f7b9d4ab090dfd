/*
 * Attaches Hilt's fragment component to ArchivedProductsFragment. On attach it builds a
 * ComponentContextWrapper once, then fetches the component through a lazily created
 * FragmentComponentManager at most once, guarded by injected. getContext and the layout inflater
 * both expose wrapped contexts, and the ViewModel factory goes through UiUtils.
 */
package com.cyrorio.cyravia.ui.inventory;

import app.common.CoroutineDefaults;

import F0.z_2;

import app.hilt.util.UiUtils;

import app.context.ContextUtils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import app.hilt.managers.ComponentContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import app.inventory.ui.ArchivedProductsFragmentInjector;

public abstract class Hilt_ArchivedProductsFragment extends z_2 implements GeneratedComponentManager {
    /**
     * Created under componentLock on the first generatedComponent call; volatile for the unlocked
     * null test.
     */
    public volatile FragmentComponentManager componentManager;
    public ComponentContextWrapper componentContext;
    /**
     * Set only together with componentContext, so when it is true the wrapper already exists.
     */
    public boolean contextChecked;
    public final Object componentLock = new Object();
    /**
     * Shared by both onAttach overloads so the component is fetched once even if both run.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (!injected) {
            injected = true;
            ArchivedProductsFragmentInjector injector = (ArchivedProductsFragmentInjector) generatedComponent();
            // The fragment has no members to inject; the component is only checked for null.
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context wrapping the inflater and this fragment rather than the
        // plain host context.
        return layoutInflater.cloneInContext(new ComponentContextWrapper(layoutInflater, this));
    }

    public final void initComponentContext() {
        // Only the first call builds the wrapper; later attaches reuse it, which is why
        // onAttach(Activity) checks that the activity still matches.
        if (componentContext == null) {
            componentContext = new ComponentContextWrapper(super.getContext(), this);
            contextChecked = ContextUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return UiUtils.fragmentViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // When detached with the flag false, this returns null; when detached with the flag true,
        // it returns the wrapper kept from the earlier attach, since the flag is only set where
        // the wrapper is built.
        if (super.getContext() == null && !contextChecked) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper contextWrapper = componentContext;
        // Fails when a wrapper from an earlier attach belongs to a different activity, that is,
        // when the fragment instance is being reused across hosts.
        CoroutineDefaults.checkState(contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initComponentContext();
        if (!injected) {
            injected = true;
            ArchivedProductsFragmentInjector injector = (ArchivedProductsFragmentInjector) generatedComponent();
            // The fragment has no members to inject; the component is only checked for null.
            injector.getClass();
        }
    }
}
