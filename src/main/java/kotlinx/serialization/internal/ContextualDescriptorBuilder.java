/*
 * Defers building a descriptor until invoked. invoke hands the stored serial name, the FailedState
 * kind, no type-parameter descriptors and a handler around the builder block to
 * SerialDescriptors.buildWith.
 */
package kotlinx.serialization.internal;

import kotlin.jvm.functions.Function0;

import app.iterate.SealedState.FailedState;
import app.iterate.SerialDescriptors;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class ContextualDescriptorBuilder implements Function0 {
    /**
     * No result is kept here, so each call to invoke runs buildWith again with the same block.
     */
    public final DescriptorBuilderBlock builder;
    public final String serialName;

    public ContextualDescriptorBuilder(String serialName, DescriptorBuilderBlock descriptorBuilderBlock) {
        this.serialName = serialName;
        this.builder = descriptorBuilderBlock;
    }

    @Override
    public final Object invoke() {
        // Empty type-parameter array; element layout comes from the builder block wrapped in a
        // handler.
        return SerialDescriptors.buildWith(this.serialName, FailedState.INSTANCE, new SerialDescriptor[0], new EmailReceptionSettingsHandler(this.builder));
    }
}
