/*
 * Semantics block held as an object that passes its receiver straight to y1.A_2.i.
 */
package app.itemlist.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * セマンティックス属性の変更をする。
 */
internal object SemanticsLambda : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(
        semanticsScope: SemanticsPropertyReceiver
    ) = y1.A_2.i(
        semanticsScope
    )
}
