/*
 * Base class that connects FeedbackFragment to its generated FeedbackFragmentComponent. Attaching
 * creates a ComponentContextWrapper once, checks that later attaches come from the same activity,
 * and resolves the component a single time. getContext and the cloned layout inflater both hand
 * out that wrapper instead of the base context. The component holder is built lazily under a lock.
 */
package com.cyrorio.cyravia.ui.feedback;

import common.CoroutineDefaults;

import app.feedback.FeedbackFragmentComponent;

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

public abstract class Hilt_FeedbackFragment extends z_2 implements GeneratedComponentManager {
    /**
     * Lock used only for creating componentManager in generatedComponent.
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
        // On a repeated attach, the existing wrapper must resolve to the same activity; a
        // different one makes checkState fail with the message below.
        ComponentContextWrapper contextWrapper = this.componentContext;
        CoroutineDefaults.checkState(contextWrapper == null || ComponentHolder.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
        // Guarded by the injected flag, so the component is resolved on the first attach only,
        // whichever overload runs.
        if (!this.injected) {
            this.injected = true;
            FeedbackFragmentComponent component = (FeedbackFragmentComponent) generatedComponent();
            FeedbackFragment fragment = (FeedbackFragment) this;
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        inject();
        if (!this.injected) {
            this.injected = true;
            FeedbackFragmentComponent component = (FeedbackFragmentComponent) generatedComponent();
            FeedbackFragment fragment = (FeedbackFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with the wrapper gives every view this fragment inflates the
        // wrapped context.
        return layoutInflater.cloneInContext(new ComponentContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation. The volatile field makes a fully built holder visible to the
        // unlocked check, and the lock lets only one thread create it.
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
        // Builds the wrapper only when none exists, from whatever base context is current. It also
        // stores ContextUtils.isContextFixDisabled for that context in isContextDerived.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = new ComponentContextWrapper(context, this);
            this.isContextDerived = ContextUtils.isContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no base context, this returns null unless isContextDerived is true. In that case it
        // returns the existing wrapper, or one built around a null base.
        if (super.getContext() == null && !this.isContextDerived) {
            return null;
        }
        inject();
        return this.componentContext;
    }

    public ComponentContextWrapper componentContext;

    public boolean isContextDerived;
}
