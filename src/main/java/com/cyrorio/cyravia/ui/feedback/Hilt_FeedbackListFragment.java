/*
 * Base class that links FeedbackListFragment to its generated FeedbackListFragmentComponent. The
 * first attach creates a ComponentContextWrapper and resolves the component. Any later attach must
 * come from the same activity as the wrapper. That wrapper is returned by getContext and is used
 * to clone the layout inflater, while the component holder is created lazily under componentLock.
 */
package com.cyrorio.cyravia.ui.feedback;

import common.CoroutineDefaults;

import app.feedback.FeedbackListFragmentComponent;

import F0.z_2;

import app.hilt.util.UiUtils;

import contextutil.ContextUtils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider.Factory;

import managers.ComponentHolder;
import managers.ComponentContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_FeedbackListFragment extends z_2 implements GeneratedComponentManager {
    /**
     * Serializes the first creation of componentManager in generatedComponent.
     */
    public final Object componentLock = new Object();
    public volatile ComponentHolder componentManager;
    public boolean injected = false;

    @Override
    public final Factory getDefaultViewModelProviderFactory() {
        return Z5.d_2.u(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // If a wrapper already exists, it must resolve to the activity now attaching; a mismatch
        // makes checkState fail with the message below.
        ComponentContextWrapper contextWrapper = this.componentContext;
        CoroutineDefaults.checkState(contextWrapper == null || ComponentHolder.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
        // The injected flag keeps the component lookup to the first attach, even when both
        // overloads run.
        if (!this.injected) {
            this.injected = true;
            FeedbackListFragmentComponent component = (FeedbackListFragmentComponent) generatedComponent();
            FeedbackListFragment fragment = (FeedbackListFragment) this;
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        inject();
        if (!this.injected) {
            this.injected = true;
            FeedbackListFragmentComponent component = (FeedbackListFragmentComponent) generatedComponent();
            FeedbackListFragment fragment = (FeedbackListFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Every view inflated through this inflater receives the wrapped context instead of the
        // base one.
        return layoutInflater.cloneInContext(new ComponentContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation. The volatile field exposes a fully built holder to the unlocked
        // check, and the lock keeps racing threads from building two.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentHolder(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void inject() {
        // The wrapper is created once, from the base context at that moment, and isContextDerived
        // records ContextUtils.isContextFixDisabled for that same context.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = new ComponentContextWrapper(context, this);
            this.isContextDerived = ContextUtils.isContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null when the base context is gone and isContextDerived is false. Otherwise it
        // returns the wrapper, building one around a null base if needed.
        if (super.getContext() == null && !this.isContextDerived) {
            return null;
        }
        inject();
        return this.componentContext;
    }

    public ComponentContextWrapper componentContext;

    public boolean isContextDerived;
}
