/*
 * Creates a new CleanupBinder on each call, after resolving CleanerRegistry from the container so
 * that component exists before the binder.
 */
package app.di.factories;

import components.ComponentContainer;
import components.ComponentFactory;

import mlkit.CleanerRegistry;
import mlkit.CleanupBinder;

public final class CleanupBinderFactory implements ComponentFactory {
  @Override
  public Object create(final ComponentContainer container) {
    CleanerRegistry registry = container.get(CleanerRegistry.class);
    return new CleanupBinder();
  }
}
