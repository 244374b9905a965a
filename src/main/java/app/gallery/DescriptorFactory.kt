/*
 * Returns a value chosen by kind. Kind 0 calls the target callback with PageDirection.PREVIOUS and
 * returns its Unit result. Any other kind builds an open polymorphic descriptor for the target
 * PolymorphicSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.gallery

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.descriptors.withContext

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
class DescriptorFactory(
  private val kind: Int,
  private val target: Any
) : () -> Any {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(): Any {
    return when (kind) {
      0 -> (target as (PageDirection) -> Unit).invoke(PageDirection.PREVIOUS)
      else -> {
        val owner = target as PolymorphicSerializer<*>
        buildSerialDescriptor(
          serialName = "kotlinx.serialization.Polymorphic",
          kind = PolymorphicKind.OPEN
        ) {
          element("type", String.serializer().descriptor)
          // The value element is contextual and has no children, so it does not fix any concrete
          // subtype.
          element(
            "value",
            buildSerialDescriptor(
              "kotlinx.serialization.Polymorphic<${owner.baseClass.simpleName}>",
              SerialKind.CONTEXTUAL
            )
          )
        }.withContext(owner.baseClass)
      }
    }
  }
}
