/*
 * Implements the semantics function type with an invoke that leaves the receiver untouched, so it
 * adds no semantics properties.
 */
package app.exhibit

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/** 何も設定しない空のセマンティクスブロック。 */
@Suppress("EmptyFunctionBlock")
class EmptySemanticsBlock : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {}
}
