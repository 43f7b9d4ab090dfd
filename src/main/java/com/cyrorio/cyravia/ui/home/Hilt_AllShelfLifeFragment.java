/*
 * Hilt base for AllShelfLifeFragment, which casts this to that type. It lazily creates a
 * ComponentHolder under a lock and wraps the host context in a ComponentContextWrapper that
 * getContext returns. Both onAttach overloads call initComponentManager and then check the
 * injected flag, so the one-time injection step runs once per instance. Layout inflaters are
 * cloned around a fresh wrapper, and the default ViewModel factory is passed through
 * UiUtils.createSecondaryRepository.
 */
package com.cyrorio.cyravia.ui.home;

import core.CoroutineDefaults;

import F0.z_2;

import shelflife.AllShelfLifeFragment_GeneratedInjector;

import app.hilt.util.UiUtils;

import compat.ContextUtils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import component.ComponentHolder;
import component.ComponentContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_AllShelfLifeFragment extends z_2 implements GeneratedComponentManager {
    /**
     * Built once by initComponentManager from the context at first attach; getContext returns it.
     */
    public ComponentContextWrapper componentManager;

    /**
     * volatile together with componentLock gives double-checked locking: the outer check skips the
     * lock once the holder is set, and the inner check stops two threads from each creating a
     * holder.
     */
    public volatile ComponentHolder componentHolder;

    public final Object componentLock = new Object();

    /**
     * Shared by both onAttach overloads so that injection happens only on the first attach.
     */
    public boolean injected = false;

    /**
     * When true, getContext keeps returning the wrapper even after super.getContext() becomes
     * null.
     */
    public boolean contextFromParent;

    @Override
    public final Object generatedComponent() {
        if (componentHolder == null) {
            synchronized (componentLock) {
                if (componentHolder == null) {
                    componentHolder = new ComponentHolder(this);
                }
            }
        }
        return componentHolder.generatedComponent();
    }

    public final void initComponentManager() {
        // Later calls keep the wrapper and flag taken at first attach.
        if (componentManager == null) {
            componentManager = new ComponentContextWrapper(super.getContext(), this);
            contextFromParent = ContextUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        if (!injected) {
            injected = true;
            // The casts throw ClassCastException if the component or this instance is of another
            // type.
            AllShelfLifeFragment_GeneratedInjector injector = (AllShelfLifeFragment_GeneratedInjector) generatedComponent();
            AllShelfLifeFragment fragment = (AllShelfLifeFragment) this;
            // 没有需要注入的成员
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // sameActivity is true on the first attach, when there is no wrapper yet, or when the
        // wrapper's activity is this activity; the message is for the other case.
        boolean sameActivity = componentManager == null || ComponentHolder.findActivity(componentManager) == activity;
        CoroutineDefaults.checkState(sameActivity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        if (!injected) {
            injected = true;
            AllShelfLifeFragment_GeneratedInjector injector = (AllShelfLifeFragment_GeneratedInjector) generatedComponent();
            AllShelfLifeFragment fragment = (AllShelfLifeFragment) this;
            // 没有需要注入的成员
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Each inflater gets its own new wrapper, while getContext reuses componentManager.
        return result.cloneInContext(new ComponentContextWrapper(result, this));
    }

    @Override
    public final Context getContext() {
        // Null is returned only when the fragment has no context and contextFromParent is false.
        if (super.getContext() == null && !contextFromParent) {
            return null;
        }
        initComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return UiUtils.createSecondaryRepository(this, super.getDefaultViewModelProviderFactory());
    }
}
