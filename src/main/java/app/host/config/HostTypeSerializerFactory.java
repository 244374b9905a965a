/*
 * Assembles a SealedContext that describes HostType as a sealed base with nine singleton subtypes
 * for kotlinx.serialization. The KClass array and the serializer array are built in the same
 * order, so position i in one pairs with position i in the other; the fourth class, Laphroaig,
 * goes with the fourth serializer. The serializers repeat the serial names used by the single-type
 * providers in this package. Each invoke creates fresh arrays and serializers, so nothing is
 * shared between calls.
 */
package app.host.config;

import java.lang.annotation.Annotation;

import app.serialization.SealedContext;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.internal.EnumSerializer;

public final class HostTypeSerializerFactory
implements Function0<SealedContext> {

    @Override
    public final SealedContext invoke() {
        // Reflection maps the Java class to its KClass, and the subtypes below are grouped under
        // this base.
        KClass baseClass = Reflection.getOrCreateKotlinClass(HostType.class);
        // Order matters: the serializer array must list the same host types in this same order, so
        // a new host type goes in at the same position in both arrays.
        KClass[] subclasses = new KClass[]{
                Reflection.getOrCreateKotlinClass(HostType.Ardbeg.class),
                Reflection.getOrCreateKotlinClass(HostType.Bowmore.class),
                Reflection.getOrCreateKotlinClass(HostType.Development.class),
                Reflection.getOrCreateKotlinClass(HostType.Laphroaig.class),
                Reflection.getOrCreateKotlinClass(HostType.LoadTest.class),
                Reflection.getOrCreateKotlinClass(HostType.Local.class),
                Reflection.getOrCreateKotlinClass(HostType.Production.class),
                Reflection.getOrCreateKotlinClass(HostType.Staging.class),
                Reflection.getOrCreateKotlinClass(HostType.StagingQa1.class)
        };
        // Serial names are used exactly as written and need not match the class name's casing;
        // LoadTest, for example, is encoded under a name ending in Loadtest, so editing a string
        // changes the encoded value.
        KSerializer[] subclassSerializers = new KSerializer[]{
                new EnumSerializer(
                        "jp.co.ixralia.fril.model.server.HostType.Ardbeg",
                        HostType.Ardbeg.INSTANCE,
                        new Annotation[0]
                ),
                new EnumSerializer(
                        "jp.co.ixralia.fril.model.server.HostType.Bowmore",
                        HostType.Bowmore.INSTANCE,
                        new Annotation[0]
                ),
                new EnumSerializer(
                        "jp.co.ixralia.fril.model.server.HostType.Development",
                        HostType.Development.INSTANCE,
                        new Annotation[0]
                ),
                new EnumSerializer(
                        "jp.co.ixralia.fril.model.server.HostType.Laphroaig",
                        HostType.Laphroaig.INSTANCE,
                        new Annotation[0]
                ),
                new EnumSerializer(
                        "jp.co.ixralia.fril.model.server.HostType.Loadtest",
                        HostType.LoadTest.INSTANCE,
                        new Annotation[0]
                ),
                new EnumSerializer(
                        "jp.co.ixralia.fril.model.server.HostType.Local",
                        HostType.Local.INSTANCE,
                        new Annotation[0]
                ),
                new EnumSerializer(
                        "jp.co.ixralia.fril.model.server.HostType.Production",
                        HostType.Production.INSTANCE,
                        new Annotation[0]
                ),
                new EnumSerializer(
                        "jp.co.ixralia.fril.model.server.HostType.Staging",
                        HostType.Staging.INSTANCE,
                        new Annotation[0]
                ),
                new EnumSerializer(
                        "jp.co.ixralia.fril.model.server.HostType.StagingQA1",
                        HostType.StagingQa1.INSTANCE,
                        new Annotation[0]
                )
        };
        // An empty array, so the sealed type carries no class annotations.
        Annotation[] annotations = new Annotation[0];
        return new SealedContext(baseClass, subclasses, subclassSerializers, annotations);
    }
}
