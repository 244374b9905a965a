/*
 * Builds a fixed class descriptor from a ClassSerialDescriptorBuilder. The constructor copies the
 * builder's parallel lists into arrays and indexes the element names, and each per-element getter
 * reads an array at the given index. hashCode depends only on serialName and the type parameter
 * descriptors. equals compares those, the element count, and each element descriptor's serial name
 * and kind.
 */
package app.iterate

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.CachedNames
import kotlinx.serialization.internal.compactArray

internal class SerialDescriptor2(
    override val serialName: String,
    override val kind: AbstractSetBase,
    override val elementsCount: Int,
    typeParameters: List<SerialDescriptor>,
    builder: ClassSerialDescriptorBuilder
) : SerialDescriptor, CachedNames {

    override val annotations: List<Annotation> = builder.annotations

    /**
     * A unique set of all element names.
     */
    override val serialNames: Set<String> = builder.elementNames.toHashSet()

    /**
     * The four element arrays share positions: index i in each describes the same element, because
     * the builder appends to all of its lists together.
     */
    internal val elementNames: Array<String> = builder.elementNames.toTypedArray()
    internal val elementDescriptors: Array<SerialDescriptor> = builder.elementDescriptors.compactArray()
    internal val elementAnnotations: Array<List<Annotation>> = builder.elementAnnotations.toTypedArray()
    internal val elementOptional: BooleanArray = builder.elementOptional.toBooleanArray()

    /**
     * A container of elementName to element index.
     */
    private val elementIndices: Map<String, Int> =
        elementNames.withIndex().associate { it.value to it.index }

    internal val typeParameterDescriptors: Array<SerialDescriptor> = typeParameters.compactArray()

    /**
     * Computed once, on the first hashCode call. Element descriptors are left out, so descriptors
     * that differ only in their elements share a hash, and equals tells them apart.
     */
    private val hashCodeLazy = lazy {
        31 * serialName.hashCode() + typeParameterDescriptors.contentHashCode()
    }
    private val hashCode by hashCodeLazy
    override val isNullable: Boolean
        get() = false
    override val isInline: Boolean
        get() = false

    /**
     * Returns -3 for a name that is not one of this descriptor's elements.
     */
    override fun getElementIndex(name: String): Int = elementIndices[name] ?: -3

    /**
     * These getters do no range check of their own. An index outside the array throws
     * ArrayIndexOutOfBoundsException.
     */
    override fun getElementName(index: Int): String = elementNames[index]

    override fun getElementAnnotations(index: Int): List<Annotation> = elementAnnotations[index]

    override fun getElementDescriptor(index: Int): SerialDescriptor = elementDescriptors[index]

    override fun isElementOptional(index: Int): Boolean = elementOptional[index]


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only another SerialDescriptor2 can be equal, even when a descriptor of another type
        // reports the same names.
        if (other !is SerialDescriptor2) return false
        if (serialName != other.serialName) return false
        if (!typeParameterDescriptors.contentEquals(other.typeParameterDescriptors)) return false
        if (elementsCount != other.elementsCount) return false
        // Elements are compared by descriptor serial name and kind, not by element name,
        // annotations or optionality.
        for (index in 0 until elementsCount) {
            if (elementDescriptors[index].serialName != other.getElementDescriptor(index).serialName
            ) return false
            if (elementDescriptors[index].kind != other.getElementDescriptor(index).kind) return false
        }
        return true
    }

    override fun hashCode(): Int = hashCode

    override fun toString(): String {
        // Example: serialName "User" with elements id of "Int" and name of "String" prints
        // "User(id: Int, name: String)".
        return (0 until elementsCount).joinToString(
            ", ",
            "$serialName(",
            ")"
        ) { i ->
            elementNames[i] + ": " + getElementDescriptor(
                i
            ).serialName
        }
    }
}
