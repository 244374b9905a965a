/*
 * Builds a serializer for the HostType.LoadTest singleton on each call; its serial name ends in
 * Loadtest, exactly as in the factory, and it carries no annotations.
 */
package app.host.config;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.EnumSerializer;

public final class LoadtestHostTypeProvider
implements Function0<EnumSerializer> {

    @Override
    public final EnumSerializer invoke() {
        return new EnumSerializer(
                "jp.co.ixralia.fril.model.server.HostType.Loadtest",
                HostType.LoadTest.INSTANCE,
                new Annotation[0]
        );
    }
}
