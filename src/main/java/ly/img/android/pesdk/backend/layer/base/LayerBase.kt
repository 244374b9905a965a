package ly.img.android.pesdk.backend.layer.base

import android.graphics.Canvas

import androidx.annotation.Keep

import app.editor.layers.LayerVisibilityListener
import app.editor.state.StateHandlerReceiver

import editor.layer.canvas.LayerDrawable

import ly.img.android.AppEnvironment
import ly.img.android.pesdk.backend.model.state.EditorShowState
import ly.img.android.pesdk.backend.model.state.manager.StateHandler

abstract class LayerBase @Keep constructor(stateHandler: StateHandler) : LayerDrawable, LayerVisibilityListener, StateHandlerReceiver {

    @JvmField
    val density: Float = AppEnvironment.getResources().displayMetrics.density
    @JvmField
    var visible = false

    final override var stateHandler: StateHandler = stateHandler

    @JvmField
    val editorShowStateLazy: Lazy<EditorShowState> = lazy { this.stateHandler.getStateOf(EditorShowState::class.java) }

    @JvmField
    var ready: Boolean = false
    @JvmField
    var attachedToUI: Boolean = false

    override fun onShow() {
        visible = true
    }

    override fun onHide() {
        visible = false
    }

    /**
     * Attaches the layer to the UI if it is not attached yet.
     *
     * @return true if the layer was attached by this call.
     */
    final override fun hasPendingChanges(): Boolean {
        // Attach runs only once until the next detach, so repeated calls do not attach the layer
        // to the state handler twice.
        if (!attachedToUI) {
            attachedToUI = true
            // The layer's own setup runs before it is attached to the state handler.
            onAttachedToUI(stateHandler)
            stateHandler.attachLayer(this)
            return true
        }
        return false
    }

    override fun onSizeChanged(width: Int, height: Int) {
        // Do nothing
    }

    final override val isReadyToDraw: Boolean
        get() = ready

    override fun drawOnCanvas(canvas: Canvas) {
        // Do nothing by default
    }

    fun getEditorShowState(): EditorShowState {
        return editorShowStateLazy.value
    }

    fun invalidateOverlay() {
        // Signals the overlay as invalid so the UI layer redraws it.
        getEditorShowState().dispatchEvent("EditorShowState.UI_OVERLAY_INVALID", false)
    }

    @Keep
    open fun onAttachedToUI(stateHandler: StateHandler) {
        // Do nothing
    }

    @Keep
    open fun onDetachedFromUI(stateHandler: StateHandler) {
        // Do nothing
    }

    /**
     * Detaches the layer from the UI if it is attached.
     *
     * @return true if the layer was detached by this call.
     */
    final override fun isHidden(): Boolean {
        // Teardown mirrors attach in reverse: detach from the state handler first, then the
        // layer's own cleanup.
        if (attachedToUI) {
            attachedToUI = false
            stateHandler.detachLayer(this)
            onDetachedFromUI(stateHandler)
            return true
        }
        return false
    }
}
