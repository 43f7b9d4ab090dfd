/*
 * Base class for MineFragment that connects it to a Hilt component. On the first attach it wraps
 * the host context in a ComponentContextWrapper, then inject fills three subclass fields from the
 * component's module providers. getContext and onGetLayoutInflater hand out the wrapper in place
 * of the raw context, and generatedComponent creates the ComponentHolder lazily under a lock. The
 * injected flag keeps injection to one run, since both onAttach overloads call it.
 */
package com.cyrorio.cyravia.ui.mine;

import app.account.MineUiEvent;
import app.data.SessionStore;
import app.di.SubComponentImpl;
import app.hilt.util.UiUtils;
import app.stock.export.CsvExporter;
import app.stocktake2.ExportStatusChecker;

import component.ComponentContextWrapper;
import component.ComponentHolder;

import core.CoroutineDefaults;

import F0.z_2;

import dagger.hilt.internal.GeneratedComponentManager;

import support.ContextUtils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_MineFragment extends z_2 implements GeneratedComponentManager {
    public ComponentContextWrapper componentManager;
    public volatile ComponentHolder generatedComponentManager;
    public final Object componentManagerLock = new Object();
    public boolean disableGetContextFix;
    public boolean injected = false;

    @Override

    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override

    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries the wrapper, so every inflated view gets the component
        // context.
        return layoutInflater.cloneInContext(new ComponentContextWrapper(layoutInflater, this));
    }

    public final void initializeComponentContext() {
        // The first call fixes both the wrapper and the fix flag for the fragment's lifetime.
        if (componentManager == null) {
            componentManager = new ComponentContextWrapper(super.getContext(), this);
            disableGetContextFix = ContextUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        if (!injected) {
            injected = true;
            // One component lookup serves all three fields: session from sessionStore, themeStore
            // from marketDataSource and syncManager from historyUseCase, each taken from its
            // provider at injection time.
            MineUiEvent mineUiEvent = (MineUiEvent) generatedComponent();
            Hilt_MineFragment mineFragment = this;
            ((MineFragment) mineFragment).session = (SessionStore) ((SubComponentImpl) mineUiEvent).module.sessionStore.get();
            ((MineFragment) mineFragment).themeStore = (CsvExporter) ((SubComponentImpl) mineUiEvent).module.marketDataSource.get();
            ((MineFragment) mineFragment).syncManager = (ExportStatusChecker) ((SubComponentImpl) mineUiEvent).module.historyUseCase.get();
        }
    }

    @Override
    public final Object generatedComponent() {
        if (generatedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new ComponentHolder(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return Z5.d_2.u(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Null for a detached fragment unless the fix flag is set; otherwise the stored wrapper,
        // created first if absent.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentManager;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameContext = true;
        ComponentContextWrapper context = componentManager;
        // A mismatch is flagged only when an existing wrapper unwraps to a different activity than
        // the one being attached.
        if (context != null && ComponentHolder.unwrap(context) != activity) {
            sameContext = false;
        }
        CoroutineDefaults.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
