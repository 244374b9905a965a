/*
 * Each time it is invoked, builds a new enum-kind serial descriptor with no element descriptors.
 * The builder action passed in is an ActionDispatcher bound to the owning SealedContext. Any
 * caching of the result is left to the caller.
 */
package app.serialization;

import app.gallery.ActionDispatcher;
import iterate.DescriptorKind;
import app.iterate.SerialDescriptors;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class HostTypeSerializerLazy implements Function0 {
    public final SealedContext owner;

    public HostTypeSerializerLazy(SealedContext owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        return SerialDescriptors.build("jp.co.ixralia.fril.model.server.HostType", DescriptorKind.EnumKind.INSTANCE, new SerialDescriptor[0], new ActionDispatcher(1, this.owner));
    }
}
