/*
 * Writes a start value under M[12] and then a matching end value under M[13] into the sprite
 * settings from ValleZaSlider.r, skipping both when those settings are null.
 */
package valleza

import ly.img.android.pesdk.backend.model.state.layer.SpriteLayerSettings
import ly.img.android.pesdk.utils.x_2
import ly.img.android.pesdk_mobile_ui_sprite_duration.widgets.ValleZaSlider

/**
 * Moves the sprite's start and end time together, keeping the given duration.
 */
class SpriteRangeSetter(private val slider: ValleZaSlider) : (Long, Long) -> Unit {
    override fun invoke(v: Long, v2: Long) {
        val spriteTrimSettingsOfValleZaSlider = ValleZaSlider.r(slider)
        if (spriteTrimSettingsOfValleZaSlider != null) {
            val longValue = v
            val longValue2 = v2
            // The third argument subtracts the length v2 from s(slider).G().
            val d = x_2.d(
                longValue,
                ValleZaSlider.s(slider).L(),
                ValleZaSlider.s(slider).G() - longValue2
            )
            val property = SpriteLayerSettings.M[12]
            spriteTrimSettingsOfValleZaSlider.K.c(spriteTrimSettingsOfValleZaSlider, property, d)
            val property2 = SpriteLayerSettings.M[13]
            // The end is the written start plus v2, so a start of 2000 with v2 of 500 stores 2500.
            val d2 = d + longValue2
            spriteTrimSettingsOfValleZaSlider.L.c(spriteTrimSettingsOfValleZaSlider, property2, d2)
        }
    }
}
