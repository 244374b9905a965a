/*
 * Composes the profile bio entry of a lazy list by passing the bio text, the edit-button
 * visibility flag, the URL listener and a click callback to LabeledField. The callback wraps
 * onClick and is cached in the composer's remembered slot.
 */
package jp.co.ixralia.fril.ui.profile

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import profile.ComposeProfileLambda
import profile.ProfileUserInfoPagerUiData
import profile.LabeledField

class ProfileInfoItem(
    private val section: ProfileUserInfoPagerUiData,
    private val header: UrlClickListener,
    private val onClick: (ProfileAction) -> Unit,
): Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(p1: LazyItemScope, composer: Composer, p3: Int) {
        // Redrawing is skipped only when the masked change flags equal 16 and the composer reports
        // skipping; any other flag combination falls through to a full draw.
        if ((p3 and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceGroup(520665724)
            val changed = composer.changed(onClick)
            var callback = composer.rememberedValue()
            // A new ComposeProfileLambda is stored only when onClick changed or the slot is still
            // empty, so recompositions reuse the same callback instance.
            if (changed || callback === Composer.Empty) {
                callback = ComposeProfileLambda(onClick)
                composer.updateRememberedValue(callback)
            }
            composer.endReplaceGroup()
            LabeledField(section.userBio, section.isEditBioButtonVisible, header, callback as () -> Unit, composer, 0)
        }
    }

}
