/*
 * Serves as the retained-scope Hilt component built over an AppComponent2 module: it makes a new
 * AppComponent for each activity built through it and holds one shared ActivityRetainedLifecycle.
 * That lifecycle comes from ServiceProvider wrapped in DoubleCheck, so the first
 * getActivityRetainedLifecycle call creates it and later calls return the same object.
 */
package app.di;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import android.app.Activity;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

public final class ComponentImpl implements ActivityRetainedComponent, ActivityComponentBuilderEntryPoint, GeneratedComponent,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
  public final ComponentImpl self = this;

  public final AppComponent2 module;

  public final Provider objectProvider;

  public ComponentImpl(AppComponent2 module) {
    this.module = module;
    // DoubleCheck memoizes with locking, so even concurrent first calls end up with a single
    // RetainedLifecycleImpl.
    objectProvider = DoubleCheck.provider(new ServiceProvider());
  }

  /** Hilt's activity-component builder: every activity of this retained scope gets its own AppComponent. */
  @Override
  public final ActivityComponentBuilder activityComponentBuilder() {
    return new ActivityComponentBuilder() {
      @Override
      public ActivityComponentBuilder activity(Activity activity) {
        // The activity is ignored; build() works whether or not this was called.
        return this;
      }

      @Override
      public ActivityComponent build() {
        return new AppComponent(module, self);
      }
    };
  }

  /** The lifecycle Hilt clears with the retained scope; it comes from objectProvider. */
  @Override
  public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    // The cast holds because ServiceProvider returns only RetainedLifecycleImpl objects.
    return (ActivityRetainedLifecycle) objectProvider.get();
  }
}
