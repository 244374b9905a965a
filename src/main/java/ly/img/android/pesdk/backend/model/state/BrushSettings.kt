/*
 * Keeps the brush size, hardness and optional color, plus the Painting that a brush layer draws,
 * as setting delegates on top of AbsLayerSettings. The layer reports itself as unique, with an
 * aspect ratio of 1 and canvas mode 2. Its visibility listener is a BrushPreview built from a
 * state handler, which must already be set. Attaching a state handler calls refreshPainting. The
 * settings count as revertible only while the painting holds at least one chunk.
 */
package ly.img.android.pesdk.backend.model.state

import android.os.Parcel
import android.os.Parcelable
import brush.Painting
import app.editor.layers.LayerVisibilityListener
import ly.img.android.ToolType
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import app.render.transform.BrushPreview

open class BrushSettings : AbsLayerSettings {

    private val brushSizeDelegate = setting(0.05F, RevertStrategy.NONE, false, "BrushSettings.SIZE")
    private var brushSize by brushSizeDelegate

    private val brushHardnessDelegate = setting(0.5F, RevertStrategy.NONE, false, "BrushSettings.HARDNESS")
    private var brushHardness by brushHardnessDelegate

    /**
     * A null value means no color was chosen; getBrushColor turns that into NO_COLOR, which is -1.
     */
    private val brushColorDelegate = setting(null as Int?, RevertStrategy.NONE, false, "BrushSettings.COLOR")
    private var brushColorValue by brushColorDelegate

    private val paintingDelegate = setting(Painting(), RevertStrategy.REVERTIBLE_INTERFACE, true)
    var painting by paintingDelegate
        private set

    /**
     * This replaces the delegate's default painting with a new instance for every object built
     * without a parcel.
     */
    constructor() {
        painting = Painting()
    }

    constructor(parcel: Parcel) : super(parcel)

    override fun isBrushTool() = isToolEnabled(ToolType.BRUSH)

    override val createState: LayerVisibilityListener
        get() = BrushPreview(stateHandler!!, this)

    override fun getLayerName() = "imgly_tool_brush"

    override val aspectRatio: Float
        get() = 1f

    override fun isUnique() = true

    override fun getCanvasMode(): Int? = 2

    fun getBrushColor(): Int = if (brushColorValue == null) NO_COLOR else brushColorValue!!

    override fun onStateHandlerSet(stateHandler: StateHandler) {
        super.onStateHandlerSet(stateHandler)
        refreshPainting()
    }

    override fun isRevertible(): Boolean {
        // The chunk list is only read while holding its lock.
        val paintChunks = painting.paintChunks
        paintChunks.lock()
        try {
            // A painting with no chunks has nothing to revert.
            return paintChunks.size > 0
        } finally {
            paintChunks.unlock()
        }
    }

    companion object {
        @JvmField
        val NO_COLOR = -1

        @JvmField
        val CREATOR: Parcelable.Creator<BrushSettings> = object : Parcelable.Creator<BrushSettings> {
            override fun createFromParcel(source: Parcel) = BrushSettings(source)
            override fun newArray(size: Int) = arrayOfNulls<BrushSettings>(size)
        }
    }
}
