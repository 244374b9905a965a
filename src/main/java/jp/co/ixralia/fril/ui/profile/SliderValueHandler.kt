/*
 * A one-argument bound function reference that saves a float offset for the currently selected
 * tab.
 */
package jp.co.ixralia.fril.ui.profile

import kotlin.jvm.internal.FunctionReferenceImpl
import profile.ShopInfoHolder3

@Suppress("UNUSED_PARAMETER")
class SliderValueHandler(
    arity: Int,
    `object`: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, `object`, owner, name, signature, flags), Function1<Float, Unit> {

    override fun invoke(p1: Float) {
        with((receiver as ShopInfoHolder3).shopInfoViewModel) {
            // Each tab keeps its own entry, so a later tab switch can restore this value.
            scrollOffsets[currentTab] = p1
        }
    }
}
