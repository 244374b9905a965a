/*
 * Gathers a class descriptor's elements into parallel lists, which SerialDescriptor2 later copies
 * into arrays.
 */
package app.iterate

import kotlinx.serialization.descriptors.SerialDescriptor

class ClassSerialDescriptorBuilder internal constructor(val serialName: String) {
    var annotations: List<Annotation> = emptyList()

    val elementNames: MutableList<String> = ArrayList()
    val elementNameSet: HashSet<String> = HashSet()
    val elementDescriptors: MutableList<SerialDescriptor> = ArrayList()
    val elementAnnotations: MutableList<List<Annotation>> = ArrayList()
    val elementOptional: MutableList<Boolean> = ArrayList()

    /**
     * The name is added to the set first, so require throws IllegalArgumentException on a
     * duplicate before any list changes, and the four lists stay the same length. Every element
     * gets empty annotations and is marked not optional.
     */
    fun element(elementName: String, descriptor: SerialDescriptor) {
        val annotations = emptyList<Annotation>()
        require(elementNameSet.add(elementName)) {
            "Element with name '$elementName' is already registered in $serialName"
        }
        elementNames += elementName
        elementDescriptors += descriptor
        elementAnnotations += annotations
        elementOptional += false
    }

}
