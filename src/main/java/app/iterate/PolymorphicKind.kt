/*
 * Two singleton polymorphic kinds, Sealed and Open.
 */
package app.iterate

sealed class PolymorphicKind : NamedType() {
    object Sealed : PolymorphicKind()
    object Open : PolymorphicKind()
}
