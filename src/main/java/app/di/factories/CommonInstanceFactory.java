/*
 * Component factory that returns a fresh CommonInstance on every request and reads nothing from
 * the container.
 */
package app.di.factories;

import components.ComponentContainer;
import components.ComponentFactory;

import mlkit.CommonInstance;

public final class CommonInstanceFactory implements ComponentFactory {
  @Override
  public Object create(final ComponentContainer container) {
    return new CommonInstance();
  }
}
