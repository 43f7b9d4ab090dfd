/*
 * Attaches a fragment to its dependency component and fills the injectable fields of ScanFragment.
 * On attach it wraps the host context in a ComponentContextWrapper and then injects once, guarded
 * by the injected flag. getContext and the layout inflater hand out wrapped contexts, so code
 * below this class sees the wrapper. generatedComponent lazily creates one ComponentHolder under a
 * lock and returns its component, which injectFragment casts to reach the singleton component's
 * providers. In both attach paths, initComponentContext runs before injectFragment.
 */
package com.cyrorio.cyravia.ui.scan;

import common.CoroutineDefaults;

import F0.z_2;

import scan.ScanFragmentEntryPoint;

import contexts.ContextUtils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider.Factory;

import app.di.SubComponentImpl;
import app.di.AppComponent2;

import app.hilt.util.UiUtils;

import managers.ComponentHolder;
import managers.ComponentContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import app.account2.SettingsStore;

import app.sync.SyncScheduler;

import app.shared.FullScreenAdCallback;

import app.stocktake2.RewardedShelfRepository;
import app.stocktake2.ImageUploader;
import app.stocktake2.BatchUnlockChecker;
import app.stocktake2.StockQueries;
import app.stocktake2.StockOperations;

public abstract class Hilt_ScanFragment extends z_2 implements GeneratedComponentManager {

    /**
     * Created at most once, by initComponentContext, and kept after detach; the Activity overload
     * of onAttach reads it to detect reattachment to a different activity.
     */
    public ComponentContextWrapper componentContext;
    public boolean isHiltContext;
    public volatile ComponentHolder componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        // For an activity host, the framework's onAttach(Context) calls the Activity overload
        // below, which already initializes and injects, so the next two calls find their work
        // done.
        super.onAttach(context);
        initComponentContext();
        injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
        // Each inflater request gets a fresh clone bound to a new wrapper, so views inflated for
        // this fragment are created with the wrapped context rather than the raw one.
        return original.cloneInContext(new ComponentContextWrapper(original, this));
    }

    public final void initComponentContext() {
        // The body runs only on the first call; isHiltContext is sampled from the host context at
        // that moment and never refreshed.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = new ComponentContextWrapper(context, this);
            isHiltContext = ContextUtils.isHiltContext(super.getContext());
        }
    }

    public final void injectFragment() {
        if (!injected) {
            // Set before any field is filled, so a cast or provider failure partway through is not
            // retried on a later attach.
            injected = true;
            // The component from generatedComponent must be a ScanFragmentEntryPoint and, below, a
            // SubComponentImpl; any other type throws ClassCastException.
            ScanFragmentEntryPoint componentProvider = (ScanFragmentEntryPoint) generatedComponent();
            ScanFragment scanFragment = (ScanFragment) this;
            SubComponentImpl subComponent = (SubComponentImpl) componentProvider;
            AppComponent2 appComponent = subComponent.singletonComponent;
            // Four fields come straight from singleton providers; the last three are built here,
            // each from the component's stockDao(), so they are new objects for this fragment.
            scanFragment.unlockBatchWithAd = (RewardedShelfRepository) appComponent.rewardedShelfRepositoryProvider.get();
            scanFragment.settingsRepository = (SettingsStore) appComponent.settingsStoreProvider.get();
            scanFragment.syncScheduler = (SyncScheduler) appComponent.syncSchedulerProvider.get();
            scanFragment.uploadProductImage = (ImageUploader) appComponent.imageUploaderProvider.get();
            scanFragment.stockQueries = new StockQueries(subComponent.singletonComponent.stockDao());
            scanFragment.expiryDatePicker = new FullScreenAdCallback(appComponent.stockDao(), (BatchUnlockChecker) appComponent.batchUnlockCheckerProvider.get());
            scanFragment.stockOperations = new StockOperations(appComponent.stockDao());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile read skips the lock once the field is set, and the
        // second check inside the lock stops two threads from each creating a holder.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = new ComponentHolder(this);
                }
            }
        }
        return componentManager.get();
    }

    @Override
    public final Factory getDefaultViewModelProviderFactory() {
        return UiUtils.createSecondaryRepository(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Returns null only when the framework has no context and the sampled host was not a Hilt
        // context; otherwise the wrapper is created if needed and returned, even after the
        // framework context is gone.
        if (super.getContext() == null && !isHiltContext) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when this fragment, already wrapped for one activity, is attached to another, as
        // happens with a retained fragment; a first attach passes because the wrapper is still
        // null.
        CoroutineDefaults.checkState(componentContext == null || ComponentHolder.getActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        injectFragment();
    }
}
