/*
 * Acts only on a drag of the END thumb with non-null sprite settings. It then passes one less than
 * e0() to h.e and calls d with "VideoState.REQUEST_SEEK".
 */
package valleza

import ly.img.android.pesdk.ui.widgets.TrimSlider
import ly.img.android.pesdk_mobile_ui_sprite_duration.widgets.ValleZaSlider

/**
 * Seeks to the sprite's end when the end thumb is dragged.
 */
class TrimEndDragHandler(private val slider: ValleZaSlider) : (TrimSlider.a_2) -> Unit {
    override fun invoke(dragThumb: TrimSlider.a_2) {
        val spriteTrimSettingsOfValleZaSlider = ValleZaSlider.r(slider)
        if (dragThumb == TrimSlider.a_2.END && spriteTrimSettingsOfValleZaSlider != null) {
            ValleZaSlider.t(slider).run {
                h.e(spriteTrimSettingsOfValleZaSlider.e0() - 1L)
                d("VideoState.REQUEST_SEEK", false)
            }
        }
    }
}
