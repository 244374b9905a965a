/*
 * Builds a RemoteBinder only after resolving CommonConfig and then running Initializer.init, so
 * both steps finish, in that order, before the binder exists.
 */
package app.di.factories;

import components.ComponentContainer;
import components.ComponentFactory;

import mlkit.CommonConfig;

import mlkitremote.RemoteBinder;

import loader.Initializer;

public final class RemoteBinderFactory implements ComponentFactory {
  @Override
  public Object create(final ComponentContainer container) {
    CommonConfig config = container.get(CommonConfig.class);
    Initializer.init();
    return new RemoteBinder();
  }
}
