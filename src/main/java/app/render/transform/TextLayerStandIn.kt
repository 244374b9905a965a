package app.render.transform

import android.graphics.Rect
import ly.img.android.pesdk.backend.layer.base.LayerBase
import ly.img.android.pesdk.backend.model.state.layer.TextLayerSettings
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.utils.TransformedMotionEvent

/**
 * Stand-in for the text layer's renderer `TextLayerRenderer`, which waits on the absent GL layer
 * base (`GlLayerBase`) and scrambled members: the layer takes up no room on the canvas, draws
 * nothing and takes no touches.
 */
class TextLayerStandIn(stateHandler: StateHandler, val settings: TextLayerSettings) : LayerBase(stateHandler) {

    override fun onTouchStarted(event: TransformedMotionEvent) {}

    override fun onTouchMoved(event: TransformedMotionEvent): Boolean = false

    override fun isReady(): Boolean = true

    override fun fillBounds(rect: Rect) = rect.setEmpty()
}
