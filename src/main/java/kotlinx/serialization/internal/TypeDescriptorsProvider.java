/*
 * Supplies, when invoked, what FloatAnimationListener.combine returns for the wrapped descriptor
 * and the descriptor array from its j holder.
 */
package kotlinx.serialization.internal;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class TypeDescriptorsProvider implements Function0 {
    public final PluginGeneratedSerialDescriptor descriptor;

    /**
     * Only the reference is stored, so j is first read when invoke runs, not at construction.
     */
    public TypeDescriptorsProvider(PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor) {
        this.descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final Object invoke() {
        // Combines the descriptor with the lazily computed type-parameter descriptors held in j.
        return FloatAnimationListener.combine(this.descriptor, (SerialDescriptor[]) this.descriptor.j.getValue());
    }
}
