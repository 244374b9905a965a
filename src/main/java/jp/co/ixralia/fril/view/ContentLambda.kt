/*
 * A two-argument function object that either skips its group or renders an OrderContentLambda,
 * built from the held outlet state and view, inside VerificationThemeWrapper.
 */
package jp.co.ixralia.fril.view

import b2.b_2
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import t1.j_2
import theme.VerificationThemeWrapper
import uistate.OutletScreenUiStateImpl

class ContentLambda(
    private val outletState: OutletScreenUiStateImpl,
    private val view: ItemDetailOrderView
) : Lambda<Unit>(2), Function2<j_2, Int, Unit> {
    override fun invoke(p1: j_2, p2: Int) {
        // Nothing changed and the composer may skip: skip this group.
        if (((p2 and 0x0000000b) == 0x00000002) && p1.r()) {
            p1.x()
        } else {
            VerificationThemeWrapper(b_2.b(p1, 231136830, OrderContentLambda(outletState, view)), p1, 6)
        }
    }
}
