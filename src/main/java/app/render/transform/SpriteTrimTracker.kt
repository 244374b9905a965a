/*
 * Decides whether a sprite layer counts as active or visible while trimming, by checking a time
 * derived from the video state against an inclusive start and end range read from the layer's
 * settings.
 */
package app.render.transform

import app.editor.layers.BaseLayerController
import ly.img.android.pesdk.backend.model.state.LoadState
import ly.img.android.pesdk.backend.model.state.VideoState
import ly.img.android.pesdk.backend.model.state.layer.SpriteLayerSettings
import ly.img.android.pesdk.backend.model.state.manager.StateHandler

abstract class SpriteTrimTracker (stateHandler: StateHandler, val settings: SpriteLayerSettings) : BaseLayerController(stateHandler) {

    private val loadStateLazy = lazy { stateHandler.getStateOf(LoadState::class.java) }
    private val videoStateLazy = lazy { stateHandler.getStateOf(VideoState::class.java) }


    /**
     * Active when the layer is visible and the video state's flag o is set, or whenever the
     * current time lies inside the trim range.
     */
    override fun isActiveInTrim(): Boolean = (isVisible
            && videoStateLazy.value.o)
            || isInTrimRange()

    fun isInTrimRange(): Boolean {
        val tStart = (settings.K.b(settings, SpriteLayerSettings.M[12]) as Number).toLong()
        val tEnd = settings.e0()
        val videoState = videoStateLazy.value
        val time = videoState.j +
                videoState.g.value.L()

        // Both ends are inclusive; e.g. range 1000 to 2000 accepts time 2000 but not 2001.
        return tStart <= time && time <= tEnd
    }

    override fun isVisibleInTrim(): Boolean = isVisible && isInTrimRange()
}
