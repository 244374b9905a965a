/*
 * Declares how a structure's elements are written one at a time, each call naming the descriptor
 * and element index plus the value. As in SerialDecoder, byte, short, char, float, double and
 * inline elements are addressed through a RecordBuilder. Serializable elements go through a
 * ValueSerializer, with separate nullable and non-null methods. endStructure closes the structure.
 */
package app.serial

import app.serialization.ValueSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.RecordBuilder

interface SerialEncoder {
    /**
     * Answers per element whether one left at its default value should still be written.
     */
    fun shouldEncodeElementDefault(descriptor: SerialDescriptor, index: Int): Boolean

    fun encodeBooleanElement(descriptor: SerialDescriptor, index: Int, value: Boolean)
    fun encodeByteElement(description: RecordBuilder, index: Int, value: Byte)
    fun encodeShortElement(description: RecordBuilder, index: Int, value: Short)
    fun encodeCharElement(description: RecordBuilder, index: Int, value: Char)
    fun encodeFloatElement(description: RecordBuilder, index: Int, value: Float)
    fun encodeDoubleElement(description: RecordBuilder, index: Int, value: Double)
    /**
     * Returns an Encoder for the inline element instead of taking a value.
     */
    fun encodeInlineElement(description: RecordBuilder, index: Int): Encoder

    fun encodeStringElement(descriptor: SerialDescriptor, index: Int, value: String)
    fun encodeLongElement(descriptor: SerialDescriptor, index: Int, value: Long)
    fun endStructure(descriptor: SerialDescriptor)

    /**
     * Accepts a null value, while encodeSerializableElement requires a non-null one.
     */
    fun <T> encodeNullableSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        serializer: ValueSerializer<in T>,
        value: T?,
    )

    fun <T> encodeSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        serializer: ValueSerializer<in T>,
        value: T,
    )

    /**
     * Takes a second index and no value or serializer, and puts the descriptor last, unlike the
     * other element methods.
     */
    fun encodeContextualElement(
        index: Int,
        contextIndex: Int,
        descriptor: SerialDescriptor,
    )

}
