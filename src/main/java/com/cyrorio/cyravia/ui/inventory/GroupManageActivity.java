/*
 * Hosts the group-management screen by supplying a new GroupManageFragment from createFragment,
 * with Hilt's activity component, ViewModel factory and saved-state holder wired around it. The
 * component manager is created lazily on first use and shared by generatedComponent and
 * onCreateInjected. Every lifecycle override emits its trace markers and delegates to a *Traced
 * method that emits them again around the super call. As a result, onCreate, onStart, onResume,
 * onPause, onRestart and onStop each produce a nested double trace.
 */
package com.cyrorio.cyravia.ui.inventory;

import app.contribution.ActivityMembersInjector;

import F0.z_2;

import app.activity.BaseAppActivity;

import app.hilt.util.UiUtils;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.efs.sdk.launch.LaunchManager;
import com.umeng.pagesdk.PageManger;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;

public final class GroupManageActivity extends BaseAppActivity implements GeneratedComponentManager {
  /**
   * Guarded by lock; volatile so a thread skipping the lock never sees a half-built manager.
   */
  public volatile ActivityComponentManager componentManager;
  public final Object lock = new Object();
  public boolean injected = false;
  /**
   * Null until onCreateInjected runs with a GeneratedComponentManager application; onDestroy
   * clears it only when set.
   */
  public SavedStateHandleHolder delegate;

  public GroupManageActivity() {
    // Registered in the constructor so it is in place before the context-available callbacks fire.
    ActivityMembersInjector listener = new ActivityMembersInjector(this, 9);
      addOnContextAvailableListener(listener);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return UiUtils.activityViewModelFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager((Activity) this);
        }
      }
    }
    return componentManager;
  }

  public final void onCreateInjected(Bundle savedInstanceState) {
    LaunchManager.onTracePage(this, "page_onCreate", true);
    PageManger.onTracePageBegin(this, "onCreate", true);
    // super.onCreate is reached only through this method, so each creation calls it once, before
    // the holder is fetched.
    super.onCreate(savedInstanceState);
    if (getApplication() instanceof GeneratedComponentManager) {
      delegate = getComponentManager().getSavedStateHandleHolder();
      // Extras are copied into the holder only when it reports invalid, leaving an already valid
      // holder untouched.
      if (delegate.isInvalid()) {
        delegate.setExtras(getDefaultViewModelCreationExtras());
      }
    }
    PageManger.onTracePageEnd(this, "onCreate", true);
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    if (delegate != null) {
      delegate.clear();
    }
  }

  /**
   * A new fragment per call; the activity keeps no reference to it.
   */
  @Override
  public final z_2 createFragment() {
    return new GroupManageFragment();
  }

  /**
   * The outer markers here plus the inner ones in onCreateInjected give two page_onCreate marks
   * per creation.
   */
  @Override
  public final void onCreate(Bundle savedInstanceState) {
    LaunchManager.onTracePage(this, "page_onCreate", true);
    PageManger.onTracePageBegin(this, "onCreate", true);
    onCreateInjected(savedInstanceState);
    PageManger.onTracePageEnd(this, "onCreate", true);
  }

  public final void onRestartTraced() {
    LaunchManager.onTracePage(this, "page_onReStart", true);
    super.onRestart();
  }

  /**
   * Restart, like stop, records LaunchManager marks only, never a PageManger pair.
   */
  @Override
  public final void onRestart() {
    LaunchManager.onTracePage(this, "page_onReStart", true);
    onRestartTraced();
  }

  public final void onStartTraced() {
    LaunchManager.onTracePage(this, "page_onStart", true);
    PageManger.onTracePageBegin(this, "onStart", true);
    super.onStart();
    PageManger.onTracePageEnd(this, "onStart", true);
  }

  @Override
  public final void onStart() {
    LaunchManager.onTracePage(this, "page_onStart", true);
    PageManger.onTracePageBegin(this, "onStart", true);
    onStartTraced();
    PageManger.onTracePageEnd(this, "onStart", true);
  }

  public final void onPauseTraced() {
    PageManger.onTracePageBegin(this, "onPause", true);
    super.onPause();
    PageManger.onTracePageEnd(this, "onPause", true);
  }

  @Override
  public final void onPause() {
    PageManger.onTracePageBegin(this, "onPause", true);
    onPauseTraced();
    PageManger.onTracePageEnd(this, "onPause", true);
  }

  public final void onResumeTraced() {
    PageManger.onTracePageBegin(this, "onResume", true);
    super.onResume();
    PageManger.onTracePageEnd(this, "onResume", true);
    LaunchManager.onTracePage(this, "page_onResume", false);
  }

  /**
   * The resume mark passes false and comes after super.onResume, both here and in onResumeTraced.
   */
  @Override
  public final void onResume() {
    PageManger.onTracePageBegin(this, "onResume", true);
    onResumeTraced();
    PageManger.onTracePageEnd(this, "onResume", true);
    LaunchManager.onTracePage(this, "page_onResume", false);
  }

  public final void onStopTraced() {
    LaunchManager.onTracePage(this, "page_onStop", true);
    super.onStop();
  }

  @Override
  public final void onStop() {
    LaunchManager.onTracePage(this, "page_onStop", true);
    onStopTraced();
  }
}
