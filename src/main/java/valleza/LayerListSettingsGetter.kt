/*
 * Each call asks the slider's state handler for the LayerListSettings state by class and returns
 * it as Any?.
 */
package valleza

import ly.img.android.pesdk_mobile_ui_sprite_duration.widgets.ValleZaSlider

/**
 * Returns the slider's LayerListSettings.
 */
class LayerListSettingsGetter(private val slider: ValleZaSlider) : () -> Any? {

    override fun invoke(): Any? = slider.stateHandler.getStateOf(
        ly.img.android.pesdk.backend.model.state.LayerListSettings::class.java
    )
}
