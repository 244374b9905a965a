/*
 * Finds the class behind a contextual descriptor and looks up that class's registered descriptor
 * in a SerializersModule.
 */
package app.iterate

import kotlin.reflect.KClass
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.internal.NullableSerialDescriptor

/**
 * Nullable wrappers are unwrapped recursively, so a nullable contextual descriptor still yields
 * its class. Any other descriptor gives null.
 */
internal fun SerialDescriptor.getElementClass(): KClass<*>? =
    when (this) {
        is ContextDescriptor -> kClass
        is NullableSerialDescriptor -> original.getElementClass()
        else -> null
    }


/**
 * Returns null when there is no class or when the module has no contextual serializer for it.
 */
internal fun SerializersModule.getElementDescriptor(descriptor: SerialDescriptor): SerialDescriptor? =
    descriptor.getElementClass()?.let { getContextual(it)?.descriptor }
