/*
 * Creates a ComponentRegistry.Registration that holds a provider for RemoteBinder rather than a
 * built binder, leaving construction to whoever queries it.
 */
package app.di.factories;

import components.ComponentContainer;
import components.ComponentFactory;

import app.model.remote.ComponentRegistry;

import mlkitremote.RemoteBinder;

public final class ScopeBinderFactory implements ComponentFactory {
  @Override
  public Object create(final ComponentContainer container) {
    return new ComponentRegistry.Registration(container.getProvider(RemoteBinder.class));
  }
}
