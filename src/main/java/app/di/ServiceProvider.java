/*
 * Makes a new RetainedLifecycleImpl on each get; ComponentImpl's DoubleCheck keeps only the first.
 */
package app.di;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

import javax.inject.Provider;

public final class ServiceProvider implements Provider {
  @Override
  public final Object get() {
    return new RetainedLifecycleImpl();
  }
}
