/*
 * Implements ComponentFactory's method a by handing the ComponentContainer to TransportRegistrar.a
 * and returning its result unchanged.
 */
package app.transport;

import com.google.firebase.datatransport.TransportRegistrar;

import j9.ComponentContainer;
import j9.ComponentFactory;

public final class TransportRegistrarComponent implements ComponentFactory {
    @Override
    public final Object a(ComponentContainer container) {
        return TransportRegistrar.a(container);
    }
}
