/*
 * Base for drawables that paint onto a Canvas and need a StateHandler, which is looked up from the
 * view context at construction or supplied later through bindStateHandler. The assets and size
 * values are computed on first access and then cached, so stateHandler must be bound before assets
 * is first read.
 */
package ly.img.android.pesdk.backend.decoder.vector

import android.content.Context
import android.graphics.Canvas

import ly.img.android.pesdk.backend.model.ImageSize

import app.editor.state.StateHandlerReceiver

import ly.img.android.pesdk.backend.model.state.AssetConfig
import ly.img.android.pesdk.backend.model.state.manager.StateHandler

@Suppress("LeakingThis")
abstract class CanvasDecoderDrawable @JvmOverloads constructor(val context: Context? = null) : StateHandlerReceiver {

    final override lateinit var stateHandler: StateHandler

    init {
        // Resolve the state handler from the given context, if there is one
        if (context != null) {
            try {
                stateHandler = StateHandler.findInViewContext(context)
            } catch (e: Exception) {
                // A failed lookup is only logged. stateHandler then stays unset until
                // bindStateHandler is called.
                e.printStackTrace()
            }
        }
    }

    open fun bindStateHandler(stateHandler: StateHandler) {
        this.stateHandler = stateHandler
    }

    abstract fun draw(canvas: Canvas)

    val assets: AssetConfig by lazy {
        stateHandler.getStateOf(AssetConfig::class.java)
    }

    val size: ImageSize by lazy {
        calculateSize()
    }

    abstract fun calculateSize(): ImageSize
}
