package valleza

import ly.img.android.pesdk_mobile_ui_sprite_duration.widgets.ValleZaSlider

/**
 * Returns the sprite's end time, limited to the trim end; the trim end if none is set.
 */
class SpriteEndTimeProvider(private val slider: ValleZaSlider) : Function0<Long?> {
    override fun invoke(): Long? {
        val spriteTrimSettingsOfValleZaSlider = ValleZaSlider.r(slider)
        // A missing settings object is treated like a negative end time.
        val t = spriteTrimSettingsOfValleZaSlider?.e0() ?: -1L
        if (t < 0) {
            // A negative end time means none is set.
            return ValleZaSlider.s(slider).G()
        }
        return minOf(t, ValleZaSlider.s(slider).G())
    }
}
