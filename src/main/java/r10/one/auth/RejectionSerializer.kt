/*
 * Serializes Rejection for JSON only. Decoding accepts one shape: an object whose only key is
 * require, holding an array of objects that each have a claims array of strings, and each array
 * becomes one Require built from a set. Encoding writes the requires list under require and omits
 * it when it is null, unless the encoder asks for defaults.
 */
package r10.one.auth

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.nullable
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object RejectionSerializer: KSerializer<Rejection> {
    override fun deserialize(decoder: Decoder): Rejection {
        val input = decoder as? JsonDecoder ?: throw SerializationException("This class can be loaded only by JSON")
        val list = arrayListOf<Require>()
        val o = input.decodeJsonElement() as JsonObject
        // An empty object is an error, but {"require": []} still decodes to a Rejection with an
        // empty list.
        if(o.keys.isEmpty()) throw SerializationException("Rejection body is empty")
        o.keys.forEach {
            if(it == "require") {
                o[it]!!.jsonArray.forEach { element ->
                    val claims = element.jsonObject["claims"]?.jsonArray?.map { it.jsonPrimitive.content }?.toSet()
                    if(claims != null) {
                        list.add(Require(claims))
                    } else throw SerializationException("Element $it is not expected")
                }
            } else throw SerializationException("Element $it is not expected")
        }
        return Rejection(list)
    }

    override val descriptor: SerialDescriptor
        get() = buildClassSerialDescriptor("Rejection") {
            element("require", ListSerializer(Require.serializer()).descriptor.nullable, isOptional = true)
        }

    override fun serialize(encoder: Encoder, value: Rejection) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        // shouldEncodeElementDefault lets encoder settings force writing a null list; otherwise a
        // null requires leaves the object empty.
        if(output.shouldEncodeElementDefault(descriptor, 0) || value.requires != null) {
            output.encodeNullableSerializableElement(descriptor, 0, ListSerializer(Require.serializer()), value.requires)
        }
        output.endStructure(descriptor)
    }
}
