/*
 * Base activity that connects FeedbackActivity to its dependency component. The constructor
 * registers a context-available listener that performs member injection. getComponentManager
 * lazily creates one ActivityComponentManager under double-checked locking, and generatedComponent
 * delegates to it. onCreate gives the saved-state holder the default creation extras when the
 * application is itself a component manager and the holder is invalid; onDestroy clears that
 * holder.
 */
package com.cyrorio.cyravia.ui.feedback;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.activity.BaseAppActivity;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import app.contribution.ActivityMembersInjector;
import app.hilt.util.UiUtils;

import dagger.hilt.internal.GeneratedComponentManager;

import managers.ActivityComponentManager;

/**
 * Hilt base of FeedbackActivity: the activity component manager, member injection once a context is available,
 * and the Hilt view-model factory.
 */
public abstract class Hilt_FeedbackActivity extends BaseAppActivity implements GeneratedComponentManager {
    /**
     * volatile lets the unlocked read in getComponentManager see a fully built manager from any
     * thread.
     */
    public volatile ActivityComponentManager componentManager;
    public SavedStateHandleHolder savedStateHolder;
    /**
     * A dedicated monitor for creating componentManager, so the activity itself is not used as the
     * lock.
     */
    public final Object componentLock = new Object();
    /**
     * Not read or written anywhere in this class.
     */
    public boolean injected = false;

    public Hilt_FeedbackActivity() {
        // Registered in the constructor so that the listener exists before the activity's context
        // becomes available; 4 is passed on as given.
        addOnContextAvailableListener(new ActivityMembersInjector(this, 4));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getComponentManager() {
        // The first check avoids locking once the manager exists; the second, under the lock,
        // stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return Z5.d_2.t(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The assignment inside the condition runs only when the application is a
        // GeneratedComponentManager; otherwise savedStateHolder stays null.
        if (getApplication() instanceof GeneratedComponentManager
                && (savedStateHolder = getComponentManager().getSavedStateHandleHolder()).isInvalid()) {
            // Only an invalid holder is given the extras; a holder that is already valid is left
            // as it is.
            savedStateHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when onCreate's first test failed, so clearing must be guarded.
        if (savedStateHolder != null) {
            savedStateHolder.clear();
        }
    }
}
