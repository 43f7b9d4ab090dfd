/*
 * Injection plumbing for the stock-in fragment, shaped like the check fragment's: one lazily built
 * context wrapper and one ComponentHolder made under a lock, with inflater and view-model factory
 * lookups routed through them. Unlike the check fragment, it fills fields. On the first attach,
 * injectIfNeeded reads the app component from the resolved subcomponent and sets the fragment's
 * session and recordsAdHelper from its providers. Each onAttach runs inject before injectIfNeeded.
 */
package com.cyrorio.cyravia.ui.stockin;

import F0.z_2;

import state.StockInFragmentComponent;

import common.ContextUtils;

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

import core.CoreUtils;

import factories.ViewModelFactories;

public abstract class Hilt_StockInFragment extends z_2 implements GeneratedComponentManager {
    public ComponentContextWrapper componentManager;
    public volatile ComponentHolder generatedComponentHolder;
    public final Object componentLock = new Object();
    public boolean contextFixDisabled;
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        inject();
        injectIfNeeded();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }

    public final void inject() {
        if (componentManager == null) {
            componentManager = new ComponentContextWrapper(super.getContext(), this);
            contextFixDisabled = ContextUtils.shouldDisableContextFix(super.getContext());
        }
    }

    public final void injectIfNeeded() {
        if (!injected) {
            // The flag is set before the lookups, so a later attach does not inject again; if a
            // provider throws, the flag stays true and the fields stay unset.
            injected = true;
            StockInFragmentComponent component = (StockInFragmentComponent) generatedComponent();
            StockInFragment fragment = (StockInFragment) this;
            // Casting to SubComponentImpl assumes the generated component is that concrete class;
            // any other type throws ClassCastException here.
            AppComponent2 appComponent = ((SubComponentImpl) component).appComponent;
            fragment.session = (SessionStore) appComponent.sessionStoreProvider.get();
            fragment.recordsAdHelper = (BannerAd) appComponent.bannerAdProvider.get();
        }
    }

    @Override
    public final Object generatedComponent() {
        if (generatedComponentHolder == null) {
            synchronized (componentLock) {
                if (generatedComponentHolder == null) {
                    generatedComponentHolder = new ComponentHolder(this);
                }
            }
        }
        return generatedComponentHolder.createComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.forFragment(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Returns null only when detached and the fix is not disabled; otherwise returns the
        // wrapper, creating it on demand.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        inject();
        return componentManager;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper wrapper = componentManager;
        // Fails when a later attach comes from a different activity than the one the existing
        // wrapper unwraps to.
        CoreUtils.checkState(
                wrapper == null || ComponentHolder.unwrapActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        inject();
        injectIfNeeded();
    }
}
