/*
 * Routes one argument by kind. Kind 0 forwards it to target as a TextFieldValue callback. Any
 * other kind ignores it and finishes target as a PointMonthListActivity.
 */
package app.listing2

import androidx.compose.ui.text.input.TextFieldValue
import jp.co.ixralia.fril.ui.point.PointMonthListActivity

class ForwardingLambda(
    private val kind: Int,
    private val target: Any,
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        when (kind) {
            0 -> (target as (TextFieldValue) -> Unit).let { it(p1 as TextFieldValue) }
            else -> (target as PointMonthListActivity).finish()
        }
    }
}
