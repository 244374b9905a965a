package valleza

import ly.img.android.pesdk.utils.x_2
import ly.img.android.pesdk_mobile_ui_sprite_duration.widgets.ValleZaSlider

/**
 * Seeks the video to the dragged position and returns the position clamped to the trim range.
 */
class SeekOnDragLambda(private val slider: ValleZaSlider) : (Long) -> Long {
    override fun invoke(it: Long): Long {
        // The returned value is limited by L() and G(), but the seek below uses the unclamped
        // input.
        val r = x_2.d(
            it,
            ValleZaSlider.s(slider).L(),
            ValleZaSlider.s(slider).G()
        )
        ValleZaSlider.t(slider).run {
            val videoSource = slider.selectedVideo
            // Without a selected video the position is used as it is; otherwise it is mapped to
            // video time.
            h.e(when (videoSource) {
                null -> it
                else -> videoSource.toVideoTime(it)
            } + slider.singleFrameDuration - 1)
            // Seeking is requested only after the position has been set.
            d("VideoState.REQUEST_SEEK", false)
        }
        return r
    }
}
