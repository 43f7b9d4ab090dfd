/*
 * Gives the team management fragment a component-aware context and a component that is created
 * once and then reused. getContext and both onAttach overloads go through ensureComponentContext,
 * which wraps the host context a single time. onGetLayoutInflater wraps the inflater in the same
 * kind of wrapper, and generatedComponent builds its ComponentHolder under a lock on first use.
 * The injected flag makes the attach step run at most once per fragment instance, whichever
 * onAttach overload arrives first.
 */
package com.cyrorio.cyravia.ui.team;

import helpers.CoroutineDefaults;

import F0.z_2;

import app.hilt.util.UiUtils;
import app.team.TeamFragmentInjector;

import contexts.ContextUtils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider.Factory;

import components.ComponentContextWrapper;
import components.ComponentHolder;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_TeamManageFragment extends z_2 implements GeneratedComponentManager {

    public ComponentContextWrapper componentContext;
    /**
     * Records ContextUtils.hasParentContext for the host context when the wrapper is first built;
     * getContext uses it to decide whether to return null.
     */
    public boolean parentContextFlag;
    /**
     * volatile so that a thread seeing a non-null holder in the unlocked check also sees it fully
     * built.
     */
    public volatile ComponentHolder componentHolder;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public final void ensureComponentContext() {
        // Only the first call with a null wrapper builds it; later calls keep that first wrapper
        // even if super.getContext() changes.
        if (componentContext == null) {
            componentContext = new ComponentContextWrapper(super.getContext(), this);
            parentContextFlag = ContextUtils.hasParentContext(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when the fragment has no host context and parentContextFlag is false;
        // otherwise the wrapper is built if needed and returned.
        if (super.getContext() == null && !parentContextFlag) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper wrapper = this.componentContext;
        // A first attach, or a re-attach to the same activity, passes this check; attaching again
        // to a different activity than the one the wrapper holds fails it.
        CoroutineDefaults.checkState(wrapper == null || ComponentHolder.unwrapActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        // The flag is set before the component is requested, so a second onAttach skips this
        // block.
        if (!this.injected) {
            this.injected = true;
            TeamFragmentInjector injector = (TeamFragmentInjector) generatedComponent();
            TeamManageFragment fragment = (TeamManageFragment) this;
            // nothing to inject into the fragment
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            TeamFragmentInjector injector = (TeamFragmentInjector) generatedComponent();
            TeamManageFragment fragment = (TeamManageFragment) this;
            // nothing to inject into the fragment
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater cloneInContext = super.onGetLayoutInflater(bundle);
        // Each call wraps a clone of the inflater in a new ComponentContextWrapper, so views
        // inflated through it see the component context.
        return cloneInContext.cloneInContext(new ComponentContextWrapper(cloneInContext, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer test skips the lock once the holder exists, and the
        // inner test stops two threads that both saw null from building two holders.
        if (this.componentHolder == null) {
            synchronized (this.componentLock) {
                if (this.componentHolder == null) {
                    this.componentHolder = new ComponentHolder(this);
                }
            }
        }
        return this.componentHolder.generatedComponent();
    }

    @Override
    public final Factory getDefaultViewModelProviderFactory() {
        return Z5.d_2.u(this, super.getDefaultViewModelProviderFactory());
    }
}
