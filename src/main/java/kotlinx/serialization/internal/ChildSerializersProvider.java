/*
 * Provides the child serializer array for a PluginGeneratedSerialDescriptor by asking the object
 * in its b field. It falls back to PagerUpdateHandler.defaultSerializers when that object is null
 * or returns null.
 */
package kotlinx.serialization.internal;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class ChildSerializersProvider implements Function0 {
    public final PluginGeneratedSerialDescriptor descriptor;

    public ChildSerializersProvider(PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor) {
        this.descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final Object invoke() {
        KSerializer[] childSerializers;
        AdController generator = this.descriptor.b;
        // The assignment inside the condition makes childSerializers() run once, and only when the
        // generator is non-null.
        if (!(generator == null || (childSerializers = generator.childSerializers()) == null)) {
            return childSerializers;
        }
        return PagerUpdateHandler.defaultSerializers;
    }
}
