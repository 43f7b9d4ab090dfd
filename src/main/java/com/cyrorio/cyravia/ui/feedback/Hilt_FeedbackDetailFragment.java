/*
 * Base class that ties FeedbackDetailFragment to a generated fragment component. On attach, it
 * ensures a ComponentContextWrapper exists, checks that a repeated attach uses the same activity,
 * and resolves the FeedbackDetailFragmentComponent once. The wrapper is what getContext returns
 * and what the layout inflater is cloned with, so code using the fragment's context or inflater
 * sees the wrapper rather than the base context.
 */
package com.cyrorio.cyravia.ui.feedback;

import common.CoroutineDefaults;

import app.feedback.FeedbackDetailFragmentComponent;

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

public abstract class Hilt_FeedbackDetailFragment extends z_2 implements GeneratedComponentManager {
    /**
     * Lock for the one-time creation of componentManager in generatedComponent.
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
        // A wrapper left by an earlier attach must resolve to this same activity; otherwise
        // checkState fails with the message below.
        ComponentContextWrapper contextWrapper = this.componentContext;
        CoroutineDefaults.checkState(contextWrapper == null || ComponentHolder.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
        // The injected flag limits component resolution to one run, even if both onAttach
        // overloads are called.
        if (!this.injected) {
            this.injected = true;
            FeedbackDetailFragmentComponent component = (FeedbackDetailFragmentComponent) generatedComponent();
            FeedbackDetailFragment fragment = (FeedbackDetailFragment) this;
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        inject();
        if (!this.injected) {
            this.injected = true;
            FeedbackDetailFragmentComponent component = (FeedbackDetailFragmentComponent) generatedComponent();
            FeedbackDetailFragment fragment = (FeedbackDetailFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get a context that wraps this fragment.
        return layoutInflater.cloneInContext(new ComponentContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation. The volatile field lets the unlocked read see a fully built
        // holder, and the lock keeps two threads from creating two holders.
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
        // Creates the wrapper only once, around the base context current at that moment, and
        // stores ContextUtils.isContextFixDisabled for that context in isContextDerived.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = new ComponentContextWrapper(context, this);
            this.isContextDerived = ContextUtils.isContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null when there is no base context and isContextDerived is false. When the flag
        // is true, it returns the wrapper even without a base context, creating one around a null
        // base if none exists yet.
        if (super.getContext() == null && !this.isContextDerived) {
            return null;
        }
        inject();
        return this.componentContext;
    }

    public ComponentContextWrapper componentContext;

    public boolean isContextDerived;
}
