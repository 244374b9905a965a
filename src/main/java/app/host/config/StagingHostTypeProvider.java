/*
 * Builds a new serializer for the HostType.Staging singleton on every call, with no annotations
 * and the same serial name as the Staging entry in the factory.
 */
package app.host.config;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.EnumSerializer;

public final class StagingHostTypeProvider
implements Function0<EnumSerializer> {

    @Override
    public final EnumSerializer invoke() {
        return new EnumSerializer(
                "jp.co.ixralia.fril.model.server.HostType.Staging",
                HostType.Staging.INSTANCE,
                new Annotation[0]
        );
    }
}
