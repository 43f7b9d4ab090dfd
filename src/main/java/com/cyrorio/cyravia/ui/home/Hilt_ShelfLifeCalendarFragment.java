/*
 * Hilt base for ShelfLifeCalendarFragment: it lazily creates a ComponentHolder under a lock, wraps
 * the host context in a ComponentContextWrapper that getContext returns, and injects two fields
 * once. Both onAttach overloads run initComponentManager before inject, and inject uses the
 * injected flag so the fields are set only on the first attach. inject casts the generated
 * component to SubComponentImpl and reads the providers from its module. Layout inflaters are
 * cloned around a fresh wrapper, and the default ViewModel factory is passed through
 * UiUtils.createSecondaryRepository.
 */
package com.cyrorio.cyravia.ui.home;

import F0.z_2;

import shelflife.ShelfLifeCalendarFragment_GeneratedInjector;

import compat.ContextUtils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di.SubComponentImpl;
import app.di.AppComponent2;

import component.ComponentHolder;
import component.ComponentContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import app.data.SessionStore;

import ads.pangle.BannerAd;

import app.hilt.util.UiUtils;

import core.CoroutineDefaults;

public abstract class Hilt_ShelfLifeCalendarFragment extends z_2 implements GeneratedComponentManager {
    public ComponentContextWrapper componentManager;

    /**
     * volatile together with componentLock gives double-checked locking, so only one holder is
     * ever created even under concurrent first calls.
     */
    public volatile ComponentHolder componentHolder;

    public final Object componentLock = new Object();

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
        // Only the first call builds the wrapper; later attaches keep the context and flag
        // captured then.
        if (componentManager == null) {
            componentManager = new ComponentContextWrapper(super.getContext(), this);
            contextFromParent = ContextUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes on the first attach, when there is no wrapper yet, or when the wrapper's activity
        // is this same activity.
        CoroutineDefaults.checkState(componentManager == null || ComponentHolder.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // A fresh wrapper per inflater, separate from componentManager.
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

    public final void inject() {
        // Returning early keeps a second attach from overwriting fields that were already
        // injected.
        if (injected) {
            return;
        }
        injected = true;
        // Each cast throws ClassCastException if the component, this instance or the injector has
        // another runtime type.
        ShelfLifeCalendarFragment_GeneratedInjector generatedInjector = (ShelfLifeCalendarFragment_GeneratedInjector) generatedComponent();
        ShelfLifeCalendarFragment calendarFragment = (ShelfLifeCalendarFragment) this;
        SubComponentImpl subComponent = (SubComponentImpl) generatedInjector;
        AppComponent2 appComponent = subComponent.module;
        // Each field takes the value from the matching provider's get() on appComponent, cast to
        // the field's type.
        calendarFragment.bannerAdHelper = (BannerAd) appComponent.syncService.get();
        calendarFragment.internalSessionPrefs = (SessionStore) appComponent.sessionStore.get();
    }
}
