/*
 * Supplies dependency injection for the login fragment. On attach it wraps the base context in a
 * ComponentContextWrapper tied to this fragment, then reads the session store from the lazily
 * built component into LoginFragment.session. The same wrapper is returned by getContext and used
 * to clone the layout inflater, so views inflated later see the component context. Both onAttach
 * overloads call ensureComponentManager before inject, and the injected flag keeps injection to a
 * single run.
 */
package com.cyrorio.cyravia.ui.login;

import F0.z_2;

import login.LoginFragmentInjector;

import hiltcompat.ContextUtils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.data.SessionStore;

import app.di.SubComponentImpl;

import app.hilt.util.UiUtils;

import componentmanager.ComponentContextWrapper;
import componentmanager.ComponentHolder;

import dagger.hilt.internal.GeneratedComponentManager;

import defaults.CoroutineDefaults;

public abstract class Hilt_LoginFragment extends z_2 implements GeneratedComponentManager {
  public ComponentContextWrapper componentManager;

  public boolean contextRetrieved;

  /**
   * Volatile so that a thread which sees a non-null holder in generatedComponent also sees it
   * fully constructed.
   */
  public volatile ComponentHolder generatedComponentHolder;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    // Builds the wrapper before injection, so getContext returns the wrapper from this point on.
    ensureComponentManager();
    inject();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater with the wrapper means every view this fragment inflates gets the
    // component context, not the bare base context.
    return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
  }

  public final void ensureComponentManager() {
    if (componentManager == null) {
      Context baseContext = super.getContext();
      componentManager = new ComponentContextWrapper(baseContext, this);
      // This flag lets getContext keep returning the wrapper even after the superclass context has
      // become null.
      contextRetrieved = ContextUtils.isContextFixDisabled(super.getContext());
    }
  }

  public final void inject() {
    if (!injected) {
      // Set before the component is resolved, so when the second onAttach overload reaches inject
      // it skips the work.
      injected = true;
      // The cast to LoginFragment on the next line means this base only works for that subclass;
      // session is filled from the module's sessionStore provider.
      LoginFragmentInjector component = (LoginFragmentInjector) generatedComponent();
      ((LoginFragment) this).session = (SessionStore) ((SubComponentImpl) component).module.sessionStore.get();
    }
  }

  @Override
  public final Object generatedComponent() {
    if (generatedComponentHolder == null) {
      synchronized (componentLock) {
        // The second check inside the lock stops two threads that both saw null from creating two
        // holders.
        if (generatedComponentHolder == null) {
          generatedComponentHolder = new ComponentHolder(this);
        }
      }
    }
    return generatedComponentHolder.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return Z5.d_2.u(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Context getContext() {
    // Returns null only when the fragment has no base context and the flag is false; otherwise it
    // builds the wrapper if needed and returns it.
    if (super.getContext() == null && !contextRetrieved) {
      return null;
    }
    ensureComponentManager();
    return componentManager;
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ComponentContextWrapper wrapper = componentManager;
    // If a wrapper already exists, its activity must match the new one; a retained fragment that
    // is attached to a new activity fails here with the given message.
    CoroutineDefaults.checkState(
        wrapper == null || ComponentHolder.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentManager();
    inject();
  }
}
