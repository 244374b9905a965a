/*
 * Picks a kotlinx.serialization KSerializer either from a runtime value or from a TypeInfo.
 * serializerFor dispatches on the value's runtime shape and hands each List, Set and Map component
 * to findCollectionSerializer. findCollectionSerializer requires every non-null element to share
 * one serial name and adds nullability when the collection holds nulls. serializerForType uses the
 * full KType only when it has type arguments; otherwise it resolves by class and takes nullability
 * from the KType.
 */
package content.codec

import app.serialization.BuiltinSerializers
import app.serialization.BuiltinSerializers.ListSerializer
import app.serialization.BuiltinSerializers.MapSerializer
import app.serialization.BuiltinSerializers.serializer
import app.serialization.Serializers
import app.serialization.TypeSerializers
import com.google.gson.internal.r_2
import content.typeinfo.TypeInfo
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.SetSerializer

public fun findCollectionSerializer(collection: Collection<*>, module: r_2): KSerializer<*> {
    val values = collection.filterNotNull()
    // Elements are compared by descriptor serial name, so listOf(1, "a") yields two serializers
    // and fails below.
    val serializers = values.map { serializerFor(it, module) }.distinctBy { it.descriptor.serialName }
    if (serializers.size > 1) {
        error(
            "Serializing collections of different element types is not yet supported. " +
                "Selected serializers: ${serializers.map { it.descriptor.serialName }}"
        )
    }
    // With no non-null elements, as in an empty list or listOf(null, null), the element serializer
    // falls back to String.
    val serializer = serializers.singleOrNull() ?: String.serializer()
    // A collection with no nulls, including an empty one, keeps the element serializer; listOf(1,
    // null) gets the Int serializer wrapped as nullable.
    return if (serializer.descriptor.isNullable) {
        serializer
    } else if (collection is Collection && collection.isEmpty() ||
        collection.all { it != null }
    ) {
        serializer
    } else {
        BuiltinSerializers.nullableSerializer(serializer)
    }
}

public fun serializerFor(value: Any?, module: r_2): KSerializer<Any> {
    val result: KSerializer<*> = when (value) {
        // A bare null is serialized as a nullable String.
        null -> BuiltinSerializers.nullableSerializer(String.serializer())
        is List<*> -> ListSerializer(findCollectionSerializer(value, module))
        is Array<*> -> value.firstOrNull()?.let { serializerFor(it, module) }
            ?: ListSerializer(String.serializer())
        is Set<*> -> SetSerializer(findCollectionSerializer(value, module))
        is Map<*, *> -> MapSerializer(
            findCollectionSerializer(value.keys, module),
            findCollectionSerializer(value.values, module)
        )
        else -> {
            // Contextual serializer from the module first, then the class's own serializer
            r_2.b(module, value::class) ?: Serializers.defaultSerializerFor(value::class)
        }
    }

    // Nested serializers are typed with star projections, so the result is cast to give callers
    // one uniform type.
    @Suppress("UNCHECKED_CAST")
    return result as KSerializer<Any>
}

public fun r_2.serializerForType(typeInfo: TypeInfo): KSerializer<*> =
    typeInfo.kotlinType?.let { kType ->
        // Types without arguments are resolved through their class below
        if (kType.arguments.isNotEmpty()) {
            // A null result here falls through to the class-based lookup below.
            TypeSerializers.serializerOrNull(this, kType, false)
        } else {
            null
        }
    } ?: (
        r_2.b(this, typeInfo.type)
            ?.let { if (typeInfo.kotlinType?.isMarkedNullable == true) BuiltinSerializers.nullableSerializer(it) else it }
            ?: Serializers.defaultSerializerFor(typeInfo.type).let {
                // Nullability from the KType is applied to the default serializer as well as to
                // the r_2.b result.
                if (typeInfo.kotlinType?.isMarkedNullable == true) BuiltinSerializers.nullableSerializer(it) else it
            }
        )
