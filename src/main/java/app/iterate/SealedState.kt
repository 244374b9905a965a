/*
 * Four singleton states that inherit NamedType's name-based toString and hashCode.
 */
package app.iterate

sealed class SealedState: NamedType() {

    object IdleState: SealedState()
    object LoadingState: SealedState()
    object ReadyState: SealedState()
    object FailedState: SealedState()
}
