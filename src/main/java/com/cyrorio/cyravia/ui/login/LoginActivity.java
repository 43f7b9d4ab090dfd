/*
 * Hosts the login screen. It supplies LoginFragment as its content fragment and wraps lifecycle
 * callbacks in page tracing through the PageManger and LaunchManager classes. Each public callback
 * traces and then calls an internal helper, which traces again around the super call. Injection is
 * wired in the constructor through a context-available listener. The activity component manager is
 * created lazily and provides the SavedStateHandleHolder that onCreateInternal fetches and
 * onDestroy clears.
 */
package com.cyrorio.cyravia.ui.login;

import app.contribution.ActivityMembersInjector;

import F0.z_2;

import app.activity.BaseAppActivity;

import app.hilt.util.UiUtils;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.efs.sdk.launch.LaunchManager;
import com.umeng.pagesdk.PageManger;

import dagger.hilt.internal.GeneratedComponentManager;

import componentmanager.ActivityComponentManager;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public final class LoginActivity extends BaseAppActivity implements GeneratedComponentManager {
  public static final int DEFAULT_VALUE;

  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  /**
   * Holds the SavedStateHandleHolder from the component manager; it stays null unless the
   * application implements GeneratedComponentManager.
   */
  public SavedStateHandleHolder presenter;

  static {
    DEFAULT_VALUE = 0;
  }

  public LoginActivity() {
    // Registers member injection to run when the activity's context becomes available, so it is in
    // place during creation.
    addOnContextAvailableListener(new ActivityMembersInjector(this, 13));
  }

  public final void onPauseTraced() {
    PageManger.onTracePageBegin(this, "onPause", true);
    // super.onPause is called only here, between a begin and an end page trace.
    super.onPause();
    PageManger.onTracePageEnd(this, "onPause", true);
  }

  public final void onRestartTraced() {
    LaunchManager.onTracePage(this, "page_onReStart", true);
    // super.onRestart is reached only through this helper, after its launch trace.
    super.onRestart();
  }

  public final void onResumeTraced() {
    PageManger.onTracePageBegin(this, "onResume", true);
    super.onResume();
    PageManger.onTracePageEnd(this, "onResume", true);
    LaunchManager.onTracePage(this, "page_onResume", false);
  }

  public final void onStartTraced() {
    LaunchManager.onTracePage(this, "page_onStart", true);
    PageManger.onTracePageBegin(this, "onStart", true);
    super.onStart();
    PageManger.onTracePageEnd(this, "onStart", true);
  }

  public final void onStopTraced() {
    LaunchManager.onTracePage(this, "page_onStop", true);
    super.onStop();
  }

  @Override
  public final Object generatedComponent() {
    // Every call goes through getComponentManager, so the component manager exists before any
    // component is requested.
    return getComponentManager().generatedComponent();
  }

  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Double-checked creation: the volatile field and the lock together ensure only one
        // ActivityComponentManager is built.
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
  public final void onDestroy() {
    super.onDestroy();
    // Copied to a local and checked, because onCreateInternal leaves it null when the application
    // is not a GeneratedComponentManager.
    SavedStateHandleHolder delegate = presenter;
    if (delegate != null) {
      delegate.clear();
    }
  }

  public final void onCreateInternal(Bundle savedInstanceState) {
    LaunchManager.onTracePage(this, "page_onCreate", true);
    PageManger.onTracePageBegin(this, "onCreate", true);
    super.onCreate(savedInstanceState);
    // The holder is fetched only for an application that acts as a component manager; otherwise no
    // saved-state holder is set up.
    if (getApplication() instanceof GeneratedComponentManager) {
      presenter = getComponentManager().getSavedStateHandleHolder();
      // An invalid holder gets the default view-model creation extras, so view models created
      // later can read them.
      if (presenter.isInvalid()) {
        presenter.setExtras(getDefaultViewModelCreationExtras());
      }
    }
    PageManger.onTracePageEnd(this, "onCreate", true);
  }

  @Override
  public final z_2 createFragment() {
    // The base activity calls this to get its content fragment; each call returns a new
    // LoginFragment.
    return new LoginFragment();
  }

  @Override
  public final void onStart() {
    LaunchManager.onTracePage(this, "page_onStart", true);
    PageManger.onTracePageBegin(this, "onStart", true);

    // The outer trace calls here surround onStartTraced, which adds its own begin and end pair
    // around super.onStart.
    onStartTraced();

    PageManger.onTracePageEnd(this, "onStart", true);
  }
  @Override
  public final void onPause() {
    PageManger.onTracePageBegin(this, "onPause", true);

    onPauseTraced();

    PageManger.onTracePageEnd(this, "onPause", true);
  }
  @Override
  public final void onStop() {
    LaunchManager.onTracePage(this, "page_onStop", true);

    // super.onStop runs only inside onStopTraced, after a second launch trace.
    onStopTraced();
  }

  @Override
  public final void onRestart() {
    LaunchManager.onTracePage(this, "page_onReStart", true);

    onRestartTraced();
  }
  @Override
  public final void onResume() {
    PageManger.onTracePageBegin(this, "onResume", true);

    onResumeTraced();

    PageManger.onTracePageEnd(this, "onResume", true);
    // The resume launch trace is sent with false, unlike the other lifecycle traces, which pass
    // true.
    LaunchManager.onTracePage(this, "page_onResume", false);
  }
  @Override
  public final void onCreate(Bundle savedInstanceState) {
    LaunchManager.onTracePage(this, "page_onCreate", true);
    PageManger.onTracePageBegin(this, "onCreate", true);

    // super.onCreate and the saved-state holder setup both happen inside onCreateInternal.
    onCreateInternal(savedInstanceState);

    PageManger.onTracePageEnd(this, "onCreate", true);
  }
}
