/*
 * Gives InstanceWrapper a provider of CommonInstance rather than an instance, so the wrapper can
 * obtain the instance later, on demand.
 */
package app.di.factories;

import components.ComponentContainer;
import components.ComponentFactory;

import mlkit.CommonInstance;
import mlkit.InstanceWrapper;

public final class InstanceWrapperFactory implements ComponentFactory {
  @Override
  public Object create(final ComponentContainer container) {
    return new InstanceWrapper(container.getProvider(CommonInstance.class));
  }
}
