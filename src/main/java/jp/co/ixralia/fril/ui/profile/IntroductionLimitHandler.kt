/*
 * A one-argument bound function reference that limits introduction input before it reaches the
 * ShopProfileViewModel receiver's searchHistory.
 */
package jp.co.ixralia.fril.ui.profile

import kotlin.jvm.internal.FunctionReferenceImpl
import textinput.ComposeState
import app.brands2.ShopProfileViewModel

@Suppress("UNUSED_PARAMETER")
class IntroductionLimitHandler(
    arity: Int,
    `object`: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, `object`, owner, name, signature, flags), Function1<ComposeState, Unit> {

    override fun invoke(p1: ComposeState) {
        with(receiver as ShopProfileViewModel) {
            // Lengths 0 to 150 emit p1 unchanged. For a 200-character introduction, the else
            // branch emits a copy whose text is the first 150 characters.
            when (p1.introduction.text.length) {
                in 0..150 -> {
                    searchHistory.emit(p1)
                }
                else -> {
                    searchHistory.emit(p1.copy(text = p1.introduction.text.take(150)))
                }
            }
        }
    }
}
