/*
 * Each invoke returns a new serializer for the HostType.StagingQa1 singleton; the serial name ends
 * in StagingQA1, as in the factory, and no annotations are attached.
 */
package app.host.config;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.EnumSerializer;

public final class StagingQA1HostTypeProvider
implements Function0<EnumSerializer> {

    @Override
    public final EnumSerializer invoke() {
        return new EnumSerializer(
                "jp.co.ixralia.fril.model.server.HostType.StagingQA1",
                HostType.StagingQa1.INSTANCE,
                new Annotation[0]
        );
    }
}
