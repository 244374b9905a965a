/*
 * Component provider whose get calls the TransportFactory's create each time, asking for a
 * FIREBASE_ML_SDK transport with JSON encoding and a JsonSerializer.
 */
package app.mlsdk;

import inject.ComponentProvider;
import runtime.TransportFactory;
import transport.JsonEncoding;

public final class TransportProvider implements ComponentProvider {
    public final TransportFactory transport;

    public TransportProvider(TransportFactory transportFactory) {
        this.transport = transportFactory;
    }

    @Override
    public final Object get() {
        return this.transport.create("FIREBASE_ML_SDK", new JsonEncoding("json"), new JsonSerializer());
    }
}
