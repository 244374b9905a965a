/*
 * Creates a serializer for the HostType.Development singleton each time it is invoked, with no
 * annotations; its serial name is the one the factory lists for Development.
 */
package app.host.config;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.EnumSerializer;

public final class DevelopmentHostTypeProvider
implements Function0<EnumSerializer> {

    @Override
    public final EnumSerializer invoke() {
        return new EnumSerializer(
                "jp.co.ixralia.fril.model.server.HostType.Development",
                HostType.Development.INSTANCE,
                new Annotation[0]
        );
    }
}
