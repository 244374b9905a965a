package ly.img.android.pesdk.backend.operator.rox.saver

import app.geometry.MultiRect
import app.render.RenderRequest
import gl.GlTexture
import kotlin.reflect.KProperty
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.backend.operator.rox.RoxOperation

/**
 * Saves the export in chunks for its save operation; the save state keeps the running one. The first
 * chunk starts the export, each further one runs [processChunk] until it reports [ChunkPhase.DONE].
 */
abstract class ChunkedSaver(val saveOperation: RoxOperation) {

    enum class ChunkPhase { INIT_PHASE, PROCESSING, DONE }

    val stateHandler: StateHandler get() = saveOperation.stateHandler

    /** Saving yields to the preview while set. */
    var isLowPriority = false

    var isFinished = false
        private set

    private var started = false
    private var chunkIndex = 0
    private var previewTexture: GlTexture? = null

    /** A GL resource made on first use in the save operation's GL context. */
    inner class GlResource<T : Any>(private val initializer: () -> T) {
        private var value: T? = null

        operator fun getValue(thisRef: Any?, property: KProperty<*>): T = value ?: initializer().also { value = it }
    }

    abstract fun startExport()

    abstract fun startChunkBench()

    abstract fun processChunk(chunkIndex: Int): ChunkPhase

    abstract fun finishingExport()

    abstract fun interruptChunkBench()

    open fun onGlContextCreated() {
    }

    /** Runs one chunk of the export; gives the texture to show in the preview, if any. */
    fun doAChunkOfWork(): GlTexture? {
        previewTexture = null
        if (!started) {
            started = true
            startExport()
        }
        startChunkBench()
        if (processChunk(chunkIndex++) == ChunkPhase.DONE) {
            finishingExport()
            isFinished = true
        } else {
            interruptChunkBench()
        }
        return previewTexture
    }

    /** The export source of the region, from the stages before the save operation. */
    fun requestTile(region: MultiRect): GlTexture? {
        val request = RenderRequest.pool.obtain()
        request.isPreviewMode = false
        request.setRegion(region)
        return saveOperation.requestSourceAsTextureIfDone(request).also { request.recycle() }
    }

    fun updatePreviewTexture(texture: GlTexture) {
        previewTexture = texture
    }
}
