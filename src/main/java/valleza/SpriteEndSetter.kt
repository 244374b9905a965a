/*
 * Writes a slider value into the sprite settings from ValleZaSlider.r, storing it under M[13] and
 * doing nothing when those settings are null.
 */
package valleza

import ly.img.android.pesdk.backend.model.state.layer.SpriteLayerSettings
import ly.img.android.pesdk.utils.x_2
import ly.img.android.pesdk_mobile_ui_sprite_duration.widgets.ValleZaSlider

/**
 * Sets the sprite's end time from the slider value, not before its start time.
 */
class SpriteEndSetter(private val slider: ValleZaSlider) : (Long) -> Unit {
    override fun invoke(it: Long) {
        val spriteTrimSettingsOfValleZaSlider = ValleZaSlider.r(slider)
        if (spriteTrimSettingsOfValleZaSlider != null) {
            val longValue = it
            // The second argument is the larger of s(slider).L() and the slider's start time, so a
            // start of 4000 over an L() of 1000 passes 4000.
            val d = x_2.d(
                longValue,
                maxOf(ValleZaSlider.s(slider).L(), slider.startTimeInNanoseconds),
                ValleZaSlider.s(slider).G()
            )
            val property = SpriteLayerSettings.M[13]
            spriteTrimSettingsOfValleZaSlider.L.c(spriteTrimSettingsOfValleZaSlider, property, d)
        }
    }
}
