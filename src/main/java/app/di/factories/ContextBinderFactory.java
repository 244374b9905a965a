/*
 * Produces a new ContextBinder after first resolving CommonConfig from the container, so that
 * dependency exists before the binder.
 */
package app.di.factories;

import components.ComponentContainer;
import components.ComponentFactory;

import mlkit.CommonConfig;

import mlkitcontext.ContextBinder;

public final class ContextBinderFactory implements ComponentFactory {
  @Override
  public Object create(final ComponentContainer container) {
    CommonConfig config = container.get(CommonConfig.class);
    return new ContextBinder();
  }
}
