/*
 * A one-argument bound function reference that switches the selected profile tab. It records the
 * change, sends a screen event, and starts an app bar animation from the current offset to the
 * offset saved for the new tab.
 */
package jp.co.ixralia.fril.ui.profile

import kotlin.jvm.internal.FunctionReferenceImpl
import profile.AnimationMode
import profile.ProfileAnimationState
import profile.ProfileTab
import profile.ShopInfoHolder3

@Suppress("UNUSED_PARAMETER")
class TabSelectionHandler(
    arity: Int,
    `object`: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, `object`, owner, name, signature, flags), Function1<Int, Unit> {

    override fun invoke(p1: Int) {
        with(receiver as ShopInfoHolder3) {
            with(shopInfoViewModel) {
                // Selecting the tab that is already current does nothing: no event is sent and no
                // animation starts.
                if (p1 != currentTab) {
                    val toValue = scrollOffsets[p1]
                    // Both values are read before currentTab changes, so the animation runs from
                    // the current offset to the value SliderValueHandler stored for the target
                    // tab.
                    val fromValue = appBarLayoutState.offset.floatValue
                    currentTab = p1

                    // True only when the new index equals the ordinal of ProfileTab.USER.
                    val isUserSelected = currentTab == ProfileTab.USER.ordinal
                    sendProfileScreenEvent(searchKeyword, isUserSelected, includeSoldOut)

                    bannerState.value = ProfileAnimationState(fromValue, toValue, AnimationMode.ANIMATE)
                }
            }
        }
    }
}
