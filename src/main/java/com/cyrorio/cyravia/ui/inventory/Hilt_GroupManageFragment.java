/*
 * Hilt base for GroupManageFragment: it lazily creates a FragmentComponentManager, wraps the host
 * context in a ComponentContextWrapper on first attach and obtains the GroupManageFragmentInjector
 * component once. Both onAttach overloads share the wrapper and the injected flag. getContext,
 * onGetLayoutInflater and getDefaultViewModelProviderFactory hand out wrapped versions of the
 * superclass values.
 */
package com.cyrorio.cyravia.ui.inventory;

import app.common.CoroutineDefaults;

import F0.z_2;

import app.inventory.ui.GroupManageFragmentInjector;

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

public abstract class Hilt_GroupManageFragment extends z_2 implements GeneratedComponentManager {
    /**
     * Built at most once under componentLock; the volatile read lets callers skip the lock once it
     * exists.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Wraps the first attached context and is never replaced afterwards.
     */
    public ComponentContextWrapper componentContext;
    /**
     * Records ContextUtils.isGetContextFixDisabled for the first attached context and decides
     * whether getContext may return the wrapper while detached.
     */
    public boolean contextChecked;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        // Guard so a second attach callback does not fetch the component again.
        if (!injected) {
            injected = true;
            GroupManageFragmentInjector injector = (GroupManageFragmentInjector) generatedComponent();
            // The fragment has no members to inject; the component is only checked for null.
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(new ComponentContextWrapper(layoutInflater, this));
    }

    public final void initComponentContext() {
        if (componentContext == null) {
            componentContext = new ComponentContextWrapper(super.getContext(), this);
            contextChecked = ContextUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Checked twice, outside and inside the lock, so concurrent first calls still share one
        // manager.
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
        // Null is returned only when detached and the flag is false; otherwise the wrapper built
        // on first attach is returned.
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
        // The wrapper from an earlier attach must resolve to this same activity; a retained
        // fragment moved to a new activity fails the check with the given message.
        CoroutineDefaults.checkState(contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initComponentContext();
        if (!injected) {
            injected = true;
            GroupManageFragmentInjector injector = (GroupManageFragmentInjector) generatedComponent();
            // The fragment has no members to inject; the component is only checked for null.
            injector.getClass();
        }
    }
}
