/*
 * Composes the review menu entry of a lazy list, where MenuList receives section.listOfReview and
 * a no-argument callback built from onClick. The callback is remembered across recompositions and
 * replaced only when onClick changes or nothing has been stored yet.
 */
package jp.co.ixralia.fril.ui.profile

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import profile.ComposeProfileFormLambda
import profile.ProfileUserInfoPagerUiData
import profile.MenuList

class ProfileSectionItem2 (
    private val section: ProfileUserInfoPagerUiData,
    private val onClick: (ProfileAction) -> Unit,
): Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        p1: LazyItemScope,
        composer: Composer,
        p3: Int,
    ) {
        // Skipping happens only when both the flag test and composer.skipping hold; a changed
        // input leads to a full redraw of MenuList.
        if ((p3 and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceGroup(520652565)
            val changed = composer.changed(onClick)
            var callback = composer.rememberedValue()
            if (changed || callback === Composer.Empty) {
                callback = ComposeProfileFormLambda(onClick)
                composer.updateRememberedValue(callback)
            }
            composer.endReplaceGroup()
            MenuList(section.listOfReview, callback as () -> Unit, composer, 0)
        }
    }
}
