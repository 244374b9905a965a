/*
 * Each call fetches the VideoState state by class from the slider's state handler and returns it
 * as Any?.
 */
package valleza

import ly.img.android.pesdk_mobile_ui_sprite_duration.widgets.ValleZaSlider

/**
 * Returns the slider's VideoState.
 */
class VideoStateGetter(private val slider: ValleZaSlider) : () -> Any? {
    override fun invoke(): Any? {

        return slider.stateHandler.getStateOf(ly.img.android.pesdk.backend.model.state.VideoState::class.java)
    }
}
