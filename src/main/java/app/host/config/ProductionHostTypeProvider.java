/*
 * Creates a serializer for the HostType.Production singleton each time it is invoked, using the
 * serial name the factory gives Production and no annotations.
 */
package app.host.config;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.EnumSerializer;

public final class ProductionHostTypeProvider
implements Function0<EnumSerializer> {

    @Override
    public final EnumSerializer invoke() {
        return new EnumSerializer(
                "jp.co.ixralia.fril.model.server.HostType.Production",
                HostType.Production.INSTANCE,
                new Annotation[0]
        );
    }
}
