/*
 * Composes the links row of a lazy list by handing the BrandItem list, the edit-button visibility
 * flag and two callbacks to ItemList. Both callbacks wrap the same onClick, one taking an Int and
 * one taking no argument. Each is cached in its own replace group, so each has its own remembered
 * slot.
 */
package jp.co.ixralia.fril.ui.profile

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import profile.BrandItem
import profile.ComposeIntLambda
import profile.ComposeMenuLambda
import profile.ProfileUserInfoPagerUiData
import profile.ItemList

class ProfileLinksItem(
    private val links: List<BrandItem>,
    private val profile: ProfileUserInfoPagerUiData,
    private val onClick: (ProfileAction) -> Unit
): Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(p1: LazyItemScope, composer: Composer, p3: Int) {
        // When the masked change flags equal 16 and the composer is skipping, nothing is redrawn
        // and the previous output stays.
        if ((p3 and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceGroup(520680806)
            val changed = composer.changed(onClick)
            var intCallback = composer.rememberedValue()
            if (changed || intCallback === Composer.Empty) {
                intCallback = ComposeIntLambda(onClick)
                composer.updateRememberedValue(intCallback)
            }
            composer.endReplaceGroup()
            // This group must come after the first one on every composition, because remembered
            // values are matched by their position in the composition.
            composer.startReplaceGroup(520686471)
            val menuChanged = composer.changed(onClick)
            var menuCallback = composer.rememberedValue()
            if (menuChanged || menuCallback === Composer.Empty) {
                menuCallback = ComposeMenuLambda(onClick)
                composer.updateRememberedValue(menuCallback)
            }
            composer.endReplaceGroup()
            ItemList(
                link = links,
                profile.isEditJalleLixButtonVisible,
                intCallback as (Int) -> Unit,
                menuCallback as () -> Unit,
                composer,
                0
            )
        }
    }
}
