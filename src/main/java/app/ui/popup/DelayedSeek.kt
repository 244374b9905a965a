/*
 * Runnable that, when run, calls p on the stored TrimSlider with the position given at
 * construction.
 */
package app.ui.popup

import ly.img.android.pesdk.ui.widgets.TrimSlider

class DelayedSeek : Runnable {
    private val position: Long
    private val slider: TrimSlider
    override fun run() {
        slider.p(position)
    }

    constructor(slider: TrimSlider, pos: Long) {
        this.slider = slider
        position = pos
    }
}
