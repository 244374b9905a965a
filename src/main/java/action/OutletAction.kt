package action

import android.graphics.Rect
import ly.img.android.pesdk.backend.layer.base.LayerBase
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.backend.model.state.manager.StateObservable
import ly.img.android.pesdk.utils.TransformedMotionEvent

/**
 * The transform tool's layer in the editor's UI (the state the transform settings create). It
 * keeps the image bounds it is given; the crop frame's drawing and its handles' dragging are not
 * in the tree, so it draws nothing and takes no touches.
 */
class OutletAction(stateHandler: StateHandler?) :
    LayerBase(stateHandler ?: throw StateObservable.StateUnboundedException()) {
    private val bounds = Rect()

    override fun fillBounds(rect: Rect) {
        bounds.set(rect)
        ready = !bounds.isEmpty
    }

    override fun isReady(): Boolean = ready

    override fun onTouchStarted(event: TransformedMotionEvent) {}

    override fun onTouchMoved(event: TransformedMotionEvent): Boolean = false
}
