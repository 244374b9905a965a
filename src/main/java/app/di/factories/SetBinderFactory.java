/*
 * Collects all Registration components contributed to the container under the Registration key
 * into one set and builds a single ComponentRegistry over that set.
 */
package app.di.factories;

import components.ComponentContainer;
import components.ComponentFactory;
import components.ComponentKey;

import app.model.remote.ComponentRegistry;

import java.util.Set;

public final class SetBinderFactory implements ComponentFactory {
  @Override
  public Object create(final ComponentContainer container) {
    Set<ComponentRegistry.Registration> registrations = container.setOf(ComponentKey.of(ComponentRegistry.Registration.class));
    return new ComponentRegistry(registrations);
  }
}
