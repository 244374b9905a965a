/*
 * Runs one of three actions picked by kind, each with its own types for value and target. Kind 0
 * sets a graphics layer's alpha from a float state. Kind 1 fills a class descriptor builder for a
 * sealed-class serializer. Any other kind passes value as a string to a callback. If value or
 * target does not match the kind, the casts throw ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.gallery

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
class ActionDispatcher(
  private val kind: Int,
  private val target: Any
) : (Any?) -> Unit {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(value: Any?) {
    when (kind) {
      0 -> {
        val scope = value as GraphicsLayerScope
        scope.alpha = (target as State<Float>).value
      }
      1 -> {
        val builder = value as ClassSerialDescriptorBuilder
        val owner = target as SealedClassSerializer<*>
        builder.element("type", String.serializer().descriptor)
        builder.element(
          "value",
          buildSerialDescriptor(
            "kotlinx.serialization.Sealed<${owner.baseClass.simpleName}>",
            SerialKind.CONTEXTUAL
          ) {
            // Adds one child element for each registered subclass, keyed by its serial name, so
            // each subtype's descriptor can be found by name.
            owner.serialName2Serializer.forEach { (name, serializer) ->
              element(name, serializer.descriptor)
            }
          }
        )
        // Copies the serializer's own annotations onto the built descriptor; the file-level
        // suppression is what allows reading such members that are not normally visible.
        builder.annotations = owner._annotations
      }
      else -> (target as (String) -> Unit).invoke(value as String)
    }
  }
}
