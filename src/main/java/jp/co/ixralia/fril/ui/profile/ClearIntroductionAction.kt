/*
 * A zero-argument bound function reference that clears the introduction state of its
 * ShopProfileViewModel receiver and then calls trackSearch on it.
 */
package jp.co.ixralia.fril.ui.profile

import kotlin.jvm.internal.FunctionReferenceImpl
import textinput.ComposeState
import app.brands2.ShopProfileViewModel

@Suppress("UNUSED_PARAMETER")
class ClearIntroductionAction(
    arity: Int,
    `object`: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, `object`, owner, name, signature, flags), Function0<Unit> {

    override fun invoke() {
        with(receiver as ShopProfileViewModel) {
            // The reset state is built from an empty string and emitted before trackSearch runs.
            searchHistory.emit(ComposeState(""))
            trackSearch()
        }
    }
}
