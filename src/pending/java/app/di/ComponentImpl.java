package app.di;

import component.InjectedComponent;

import inject.Provider;
import inject.ProviderCache;

import managers.ActivityBuilderEntryPoint;
import managers.RetainedComponent;

public final class ComponentImpl implements RetainedComponent, ActivityBuilderEntryPoint, InjectedComponent {
  public final ComponentImpl self = this;

  public final AppComponent2 module;

  public final Provider objectProvider;

  public ComponentImpl(AppComponent2 module) {
    this.module = module;
    // This wrap runs once per component, and ProviderCache decides whether get calls share one
    // holder.
    objectProvider = ProviderCache.wrap(new ServiceProvider());
  }
}
