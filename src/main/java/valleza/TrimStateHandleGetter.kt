package valleza

import ly.img.android.pesdk_mobile_ui_sprite_duration.widgets.ValleZaSlider

/**
 * Returns the current playback value of the slider's video state.
 */
class TrimStateHandleGetter(private val slider: ValleZaSlider) : () -> Any? {
    /**
     * Reads through the object from t(slider), the same one the seek handlers write to.
     */
    override fun invoke(): Any? = ValleZaSlider.t(slider).h.a()
}
