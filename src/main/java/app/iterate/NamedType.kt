/*
 * Sealed base whose hashCode and toString both come from each subclass's simple class name.
 */
package app.iterate

sealed class NamedType {

    final override fun hashCode(): Int = toString().hashCode()
    final override fun toString(): String = this::class.simpleName!!

    object FirstVariant: NamedType()
    object SecondVariant: NamedType()
}
