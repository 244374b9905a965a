package valleza

import ly.img.android.pesdk.backend.model.state.layer.SpriteLayerSettings
import ly.img.android.pesdk_mobile_ui_sprite_duration.widgets.ValleZaSlider

/**
 * Returns the sprite's start time, but not earlier than the trim start.
 */
class SpriteMinDurationProvider(private val slider: ValleZaSlider) : () -> Long {
    override fun invoke(): Long {
        // Without trim settings the start falls back to 0 before the lower bound is applied.
        val spriteTrimSettingsOfValleZaSlider = ValleZaSlider.r(slider)
        var t = spriteTrimSettingsOfValleZaSlider?.let {
            (it.K.b(it, SpriteLayerSettings.M[12]) as Number).toLong()
        } ?: 0L

        // The result is never below the value returned by L().
        return maxOf(t, ValleZaSlider.s(slider).L())
    }
}
