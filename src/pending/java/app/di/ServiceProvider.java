package app.di;

import inject.Provider;

import lifecycle.RetainedLifecycleHolder;

/**
 * Each get returns a new holder. ComponentImpl wraps this provider in ProviderCache.
 */
public final class ServiceProvider implements Provider {
  @Override
  public final Object get() {
    return new RetainedLifecycleHolder();
  }
}
