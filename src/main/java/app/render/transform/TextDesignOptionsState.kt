package app.render.transform

import android.graphics.Rect
import ly.img.android.pesdk.backend.layer.base.LayerBase
import ly.img.android.pesdk.backend.model.state.layer.TextDesignLayerSettings
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.utils.TransformedMotionEvent

/**
 * Stand-in for the text design layer's renderer, which is not in the tree: the layer takes up no
 * room on the canvas, draws nothing and takes no touches.
 */
class TextDesignOptionsState(stateHandler: StateHandler, val settings: TextDesignLayerSettings) : LayerBase(stateHandler) {

    override fun onTouchStarted(event: TransformedMotionEvent) {}

    override fun onTouchMoved(event: TransformedMotionEvent): Boolean = false

    override fun isReady(): Boolean = true

    override fun fillBounds(rect: Rect) = rect.setEmpty()
}
