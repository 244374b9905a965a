/*
 * A zero-argument bound function reference that calls trackSearch on its ShopProfileViewModel
 * receiver, with nothing emitted or changed beforehand.
 */
package jp.co.ixralia.fril.ui.profile

import kotlin.jvm.internal.FunctionReferenceImpl
import app.brands2.ShopProfileViewModel

@Suppress("UNUSED_PARAMETER")
class RefreshProfileAction(
    arity: Int,
    `object`: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, `object`, owner, name, signature, flags), Function0<Unit> {

    override fun invoke() {
        (receiver as ShopProfileViewModel).trackSearch()
    }
}
