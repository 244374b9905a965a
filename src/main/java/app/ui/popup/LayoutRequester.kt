/*
 * Runnable that requests a new layout pass on the given TrimSlider when run.
 */
package app.ui.popup

import ly.img.android.pesdk.ui.widgets.TrimSlider

class LayoutRequester : Runnable {
    private val slider: TrimSlider
    override fun run() {
        slider.requestLayout()
    }

    constructor(slider: TrimSlider) {
        this.slider = slider
    }
}
