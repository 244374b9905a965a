/*
 * Derives a start value from the slider value and writes it under M[12] into the sprite settings
 * from ValleZaSlider.r, as SpriteRangeSetter does.
 */
package valleza

import ly.img.android.pesdk.backend.model.state.layer.SpriteLayerSettings
import ly.img.android.pesdk.utils.x_2
import ly.img.android.pesdk_mobile_ui_sprite_duration.widgets.ValleZaSlider

/**
 * Sets the sprite's start time from the slider value, clamped to the trim range.
 */
class SpriteStartSetter(private val slider: ValleZaSlider) : (Long) -> Unit {
    override fun invoke(it: Long) {
        val spriteTrimSettingsOfValleZaSlider = ValleZaSlider.r(slider)
        if (spriteTrimSettingsOfValleZaSlider != null) {
            val longValue = it
            // The first argument moves the value back by singleFrameDuration minus one. The last
            // is the smaller of G() and the end time less 1E9, floored at 0, so an end of
            // 500000000 gives 0.
            val d = x_2.d(
                longValue - slider.singleFrameDuration + 1,
                ValleZaSlider.s(slider).L(),
                minOf(
                    ValleZaSlider.s(slider).G(),
                    maxOf(slider.endTimeInNanoseconds - 1E9.toLong(), 0L)
                )
            )
            val property = SpriteLayerSettings.M[12]
            spriteTrimSettingsOfValleZaSlider.K.c(spriteTrimSettingsOfValleZaSlider, property, d)
        }
    }
}
