/*
 * Renders a live preview of a path drawn by touch as a layer. Touch points go into chunks, the
 * chunks are rasterised into offscreen textures, and the result is drawn over the image. onTouch
 * adds image-relative points to the object returned by brushSettings.Y(). Its listener callbacks
 * then request renders or set needsRedraw. initGl builds the programs, shapes and shared glMatrix,
 * and updateBuffers sizes two framebuffer textures to the bounds. onDraw holds the chunk lock,
 * merges finished chunks into frameBufferTexture within a per-frame budget, keeps the newest chunk
 * in chunkBufferTexture and draws both to screen; onRectChanged must supply non-empty bounds
 * before initGl succeeds.
 */
package app.render.transform

import android.graphics.Rect
import android.opengl.GLES20
import android.view.MotionEvent
import app.editor.layers.BaseLayerController
import app.geometry.MultiRect
import app.geometry.RectPool
import app.geometry.Transformation
import app.render.RenderRequest
import chunks.PathPreview
import glblend.GlBlending
import glcore.GlFragmentShader
import glcore.GlRect
import glcore.GlShapeUtils
import glcore.GlVertexBuffer
import glcore.GlVertexShader
import glcore.ScissorState
import glpaint.GlProgramTintedTexture
import ly.img.android.opengl.programs.GlProgramShapeDraw
import gltexture.GlFrameBufferTexture
import gltexture.Limits
import painting.PathBuilder
import painting.PathChunk
import painting.PathStyle
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.roundToInt
import ly.img.android.pesdk.backend.model.state.BrushSettings
import ly.img.android.pesdk.backend.model.state.EditorShowState
import ly.img.android.pesdk.backend.model.state.TransformSettings
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.utils.A_2
import ly.img.android.pesdk.utils.X_2

/**
 * Acts both as a layer controller and as a PathBuilder listener. It registers itself in
 * onAttachedToUI and removes itself in onDetachedFromUI.
 */
internal class BrushPreview(stateHandler: StateHandler, val brushSettings: BrushSettings) : BaseLayerController(stateHandler), PathBuilder.Listener {
    companion object {
        /**
         * Lives in the companion object, so every BrushPreview shares one matrix and each initGl
         * call overwrites it. onDraw passes it to every chunk draw.
         */
        val glMatrix: Transformation = Transformation.permanent()
    }

    /**
     * Taken from the rect pool and kept for the instance's lifetime. While it stays empty, initGl
     * returns false.
     */
    private val bounds = RectPool.rectPool.obtain().also { it.set(0, 0, 0, 0) }
    /**
     * Starts at -1, so the first updateBuffers call always sees a size change and creates both
     * textures.
     */
    private var cachedWidth = -1
    private var cachedHeight = -1
    /**
     * When true, onDraw rebuilds frameBufferTexture by replaying every chunk from index 0.
     */
    private var needsRedraw = true

    /**
     * Reset to 5000 at the start of each onDraw. The loop reads element 0 after each chunk draw,
     * and a negative value means the frame's budget ran out and another frame is requested.
     */
    private val chunkBudget = intArrayOf(5000)

    private val transformSettings by lazy { this.stateHandler.getStateOf(TransformSettings::class.java) }
    private lateinit var glDrawScissor: ScissorState
    private lateinit var glDisplayScissor: ScissorState
    private lateinit var paintChunkDrawer: PathPreview
    /**
     * Zero means the current chunk has not been drawn yet. A nonzero value left after the loop
     * makes onDraw draw the unmerged chunk to screen.
     */
    private var chunkProgress = 0f
    /**
     * Index of the first chunk not yet merged into frameBufferTexture.
     */
    private var chunkIndex = 0
    /**
     * Extra pixels on the right so the stage quad matches the 8-aligned texture width.
     */
    private var paddingRight = 0
    private lateinit var relativeImageContext: A_2
    private lateinit var relativeBufferContext: A_2

    private lateinit var shapeDrawProgram: GlProgramShapeDraw
    private lateinit var frameBufferTexture: GlFrameBufferTexture
    private lateinit var chunkBufferTexture: GlFrameBufferTexture
    private lateinit var imageShape: GlRect
    private lateinit var stageShape: GlShapeUtils

    /**
     * Set when an event's d flag starts a new path and cleared on ACTION_UP. Points are added only
     * while it is true.
     */
    private var strokeActive = false
    /**
     * Reused for every touch event instead of allocating a new array.
     */
    private val lastTouchPos = floatArrayOf(0f, 0f)

    init {
        brushSettings.Y().paintChunks.lock()
        brushSettings.Y().paintChunks.size()
        brushSettings.Y().paintChunks.unlock()
    }

    override fun onTouch(event: X_2) {
        // Touch input is ignored entirely unless brushSettings.Q() returns true.
        if (!brushSettings.Q())
            return

        // ACTION_MASK strips the pointer-index bits, so only the action type is compared with
        // ACTION_UP.
        val action = event.b.action and MotionEvent.ACTION_MASK

        if (event.d) {
            // Clears the previous path before starting a new one, styled from two brush values and
            // V().
            brushSettings.Y().reset()
            brushSettings.Y().start(PathStyle(
                    (brushSettings.x.b(brushSettings, BrushSettings.B[0]) as Number).toFloat().toDouble(),
                    (brushSettings.y.b(brushSettings, BrushSettings.B[1]) as Number).toFloat().toDouble(),
                    brushSettings.V()
            ))
            strokeActive = true
        }

        if (strokeActive) {
            event.w().let {
                lastTouchPos[0] = it.h
                lastTouchPos[1] = it.i
                it.b()
            }

            // Converts the touch position into coordinates relative to the image.
            lastTouchPos[0] = ((lastTouchPos[0] - relativeImageContext.d) / relativeImageContext.a).toFloat()
            lastTouchPos[1] = ((lastTouchPos[1] - relativeImageContext.e) / relativeImageContext.b).toFloat()

            brushSettings.Y().addPoint(lastTouchPos[0], lastTouchPos[1])

            if (action == MotionEvent.ACTION_UP) {
                // finishPath's result only adds an extra requestRender. The call below runs for
                // every event while a stroke is active.
                if (brushSettings.Y().finishPath()) {
                    requestRender()
                }

                // After this, events are ignored until one arrives with the d flag set.
                strokeActive = false
            }

            requestRender()
        }
    }

    override fun onPaintingStarted(painting: PathBuilder) {
        requestRender()
    }

    override fun onChunkAdded(painting: PathBuilder, newChunk: PathChunk) {
        requestRender()
    }

    /**
     * Any two BrushPreview instances compare equal, while subclasses and other types do not,
     * because the exact runtime class is compared.
     */
    override fun equals(other: Any?) = other != null && BrushPreview::class.java == other::class.java

    override fun onChunkRemoved(painting: PathBuilder, removedChunk: PathChunk) {
        // A removed chunk may already be merged into frameBufferTexture, so the texture is rebuilt
        // from chunk 0 instead of continuing from chunkIndex.
        needsRedraw = true
        requestRender()
    }

    override fun onPaintingUpdated(painting: PathBuilder) {
        val paintChunks = painting.paintChunks
        paintChunks.lock()
        // The lock is released in finally even if size() throws.
        val size = try {
            paintChunks.size()
        } finally {
            paintChunks.unlock()
        }

        // A size at or below chunkIndex means chunks already passed are gone. For example,
        // chunkIndex 4 with size 3 forces a full replay.
        if (size <= chunkIndex) {
            needsRedraw = true
        }

        requestRender()
    }

    override fun initGl(): Boolean {
        // bounds stays empty until onRectChanged supplies a rect, and updateBuffers divides by its
        // height, so setup waits until then.
        if (bounds.isEmpty) return false

        // Makes the first onDraw after setup replay all chunks into the new textures.
        needsRedraw = true
        chunkIndex = 0

        glDrawScissor = ScissorState()
        glDisplayScissor = ScissorState()

        shapeDrawProgram = GlProgramShapeDraw()

        // Padding from aligning to 8 pixel boundaries:
        { x: Int -> (8 - (x % 8)) % 8 + x }.let {
            // The difference between the 8-aligned width and the real width.
            paddingRight = it(bounds.width()) - bounds.width()
        }

        // Creates both framebuffer textures on the first call, or resizes them if they already
        // exist.
        updateBuffers()

        // Multiplication factor between stage area size and texture size:
        { x: Int -> (8 - (x % 8)) % 8 + x }.let {
            // Uses the same rounding as paddingRight. For example, width 1001 rounds up to 1008,
            // so paddingRight is 7 and the factor is 1008/1001, while a width divisible by 8 gives
            // exactly 1.
            it(bounds.width()).toFloat() / bounds.width()
        }.let { textureFactor ->
            floatArrayOf(
                    0f, 1f,
                    0f, 0f,
                    1f, 1f,
                    1f, 0f
            ).also {
                // Vertex coordinates in normalized device coordinates.
                for (i in it.indices) {
                    // Even indices are x values, mapping 0 to -1 and 1 to 1; odd indices are y
                    // values and are flipped, mapping 1 to -1 and 0 to 1. So (0,1,0,0,1,1,1,0)
                    // becomes (-1,-1,-1,1,1,-1,1,1), the targets for the four texture points.
                    if (i and 1 == 0) it[i] = -1f + it[i] / (0.5f)
                    else it[i] = 1f - it[i] / (0.5f)
                }
            }.let { ndcCoords ->
                // Texture coordinates, widened by the texture factor.
                floatArrayOf(
                        0f, 0f,
                        0f, 1f,
                        textureFactor, 0f,
                        textureFactor, 1f
                ).let { clipCoords ->
                    glMatrix.setPolyToPoly(clipCoords, 0, ndcCoords, 0, 4)
                }
            }
        }

        paintChunkDrawer = PathPreview().also { drawer ->
            drawer.vertexBuffer = GlVertexBuffer().also { buffer ->
                buffer.bufferHandle = -1
                buffer.dirty = true
                buffer.attributeLocation = -1

                // Starts with empty vertex data.
                val data = FloatArray(0)
                // dataSize is set to 0 below in any case; dirty is raised here only if it was
                // nonzero before.
                if (buffer.dataSize != 0) {
                    buffer.dirty = true
                }
                buffer.dataSize = 0
                var floatBuffer = buffer.floatBuffer
                // A missing float buffer gives capacity -1, which leads to a zero-capacity direct
                // buffer in native byte order.
                val capacity = floatBuffer?.capacity() ?: -1
                if (capacity < 0) {
                    floatBuffer = ByteBuffer.allocateDirect(0).order(ByteOrder.nativeOrder()).asFloatBuffer()
                    buffer.dirty = true
                }
                // With limit 0 and empty data, the buffer stays empty and is positioned at 0.
                floatBuffer!!.limit(buffer.dataSize)
                floatBuffer.put(data).position(0)
                buffer.floatBuffer = floatBuffer
            }

            // The vertex shader passes position and texture coordinate through unchanged. The
            // fragment shader outputs the sampled texel multiplied by u_color, with u_image
            // declared through the #INPUT_TYPE placeholder.
            drawer.chunkProgram = GlProgramTintedTexture(
                    GlVertexShader("attribute vec4 a_position;\nattribute vec4 a_texCoord;\n\nvarying highp vec2 v_texCoord;\n\nvoid main() {\n    gl_Position = a_position;\n    v_texCoord = a_texCoord.xy;\n}"),
                    GlFragmentShader("precision mediump float;\n\nvarying mediump vec2 v_texCoord;\nuniform mediump #INPUT_TYPE u_image;\n\nuniform vec4 u_color;\n\nvoid main() {\n    gl_FragColor = texture2D(u_image, v_texCoord) * u_color;\n}")
            ).also { program ->
                program.colorUniformHandle = -1
                program.imageUniformHandle = -1
            }
        }

        // Full-screen quad with its texture coordinates.
        imageShape = GlRect(false).also {
            // Positions pair with texture coordinates vertex by vertex: (-1,1) samples (0,0) and
            // (1,-1) samples (1,1), so texture row 0 lands at the top of the quad.
            it.positionData = floatArrayOf(
                    -1f, 1f,
                    -1f, -1f,
                    1f, 1f,
                    1f, -1f
            )
            it.textureData = floatArrayOf(
                    0f, 0f,
                    0f, 1f,
                    1f, 0f,
                    1f, 1f
            )
        }

        // Used in onDraw to copy a finished chunk from chunkBufferTexture into frameBufferTexture
        // as a four-vertex triangle strip.
        stageShape = GlShapeUtils(true)

        return true
    }

    override fun onShowState(showState: EditorShowState) {
        super.onShowState(showState)
    }

    override fun onAttachedToUI(stateHandler: StateHandler) {
        super.onAttachedToUI(stateHandler)
        // Registers for the chunk callbacks above. onDetachedFromUI removes this listener under
        // the list's lock before the superclass detaches.
        brushSettings.Y().listeners.d(this)
    }

    override fun onDetachedFromUI(stateHandler: StateHandler) {
        val listeners = brushSettings.Y().listeners
        val lock = listeners.a
        lock.lock()
        listeners.b.remove(this)
        lock.unlock()
        super.onDetachedFromUI(stateHandler)
    }

    override fun onDraw(requested: RenderRequest) {
        // A size change from updateBuffers also forces a full replay, because both textures were
        // created or resized.
        needsRedraw = needsRedraw || updateBuffers()

        var moreChunks = false

        glDrawScissor.begin()

        // We get all the chunks of the layer and keep the list locked. From this point no changes are possible.
        val paintChunks = brushSettings.Y().paintChunks
        paintChunks.chunkLock.lock()
        try {
            // frameBufferTexture is bound with true as the second argument, and this branch always
            // ends with chunkIndex at 0. For example, 5 with ten chunks counts down to 0, and an
            // empty list gives min(0, -1) = -1, which max raises to 0. If binding throws,
            // needsRedraw stays true and the next frame retries.
            if (needsRedraw) {
                chunkProgress = 0f

                try {
                    frameBufferTexture.bind(0, true)

                    chunkIndex = Math.min(chunkIndex, paintChunks.size() - 1)
                    val minChunkIndex = 0

                    while (chunkIndex > minChunkIndex) {
                        --chunkIndex
                    }

                    chunkIndex = Math.max(chunkIndex, minChunkIndex)
                    needsRedraw = false
                } catch (ex: Exception) {
                    ex.printStackTrace()
                } finally {
                    frameBufferTexture.unbind()
                }
            }

            chunkBudget[0] = 5000

            while (chunkIndex < paintChunks.size()) {
                val chunk = paintChunks[chunkIndex]
                val pathPreview = paintChunkDrawer

                // Each chunk is drawn into chunkBufferTexture. prepare's second argument is true
                // only when the chunk starts from zero progress, and draw returns the new
                // progress.
                pathPreview.drawChunk(chunk, relativeBufferContext)

                GlFrameBufferTexture.prepare(chunkBufferTexture, chunkProgress == 0f, 2)
                chunkProgress = pathPreview.draw(glMatrix, chunkProgress, chunkBudget)

                // A chunk is merged only if budget remains and it is not the last one. The last
                // chunk stays in chunkBufferTexture and is drawn to screen separately each frame.
                if (chunkBudget[0] >= 0 && chunkIndex < paintChunks.size() - 1) {
                    chunkProgress = 0f
                    ++chunkIndex

                    chunkBufferTexture.unbind()

                    try {
                        // Unlike the redraw branch, the texture is bound with false, so drawing
                        // through stageShape adds the chunk onto what is already merged.
                        frameBufferTexture.bind(0, false)
                        stageShape.bind(pathPreview.chunkParams(chunkBufferTexture))
                        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
                        stageShape.unbind()
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    } finally {
                        frameBufferTexture.unbind()
                    }
                } else {
                    chunkBufferTexture.unbind()

                    // Stopping at the last chunk with budget left needs no further frame; running
                    // out of budget schedules one below.
                    moreChunks = chunkBudget[0] < 0
                    break
                }
            }

            MultiRect.obtain().let { stageArea ->
                stageArea.set(bounds)
                // Widens the quad by paddingRight to the 8-aligned width, matching the texture
                // factor used for glMatrix.
                stageArea.clampRight(stageArea.right + paddingRight)
                GlRect.fillVertices(imageShape, stageArea, requested.transformation, requested.region, 8)
                stageArea.recycle()
            }

            // The rect that m0 returns for this frame's transformation becomes the display scissor
            // and is then recycled.
            transformSettings.m0(requested.transformation).let { cropRegion ->
                glDisplayScissor.setRect(cropRegion, requested.region)
                cropRegion.recycle()
            }

            glDisplayScissor.begin()

            GlBlending.applyNormal()

            imageShape.bind(shapeDrawProgram)
            // frameBufferTexture holds every merged chunk and is drawn first, so the pending chunk
            // lands on top.
            shapeDrawProgram.setTexture(frameBufferTexture)
            imageShape.draw()
            imageShape.unbind()

            // A nonzero chunkProgress means a chunk is drawn in chunkBufferTexture but not merged.
            // It is drawn with the drawer's chunk parameters.
            if (chunkProgress != 0f) {
                imageShape.bind(paintChunkDrawer.chunkParams(chunkBufferTexture))
                imageShape.draw()
                imageShape.unbind()
            }

            glDisplayScissor.end()
        } finally {
            paintChunks.unlock()
        }

        // Requested after the lock is released, so the next frame continues from chunkIndex with a
        // fresh budget.
        if (moreChunks) {
            requestRender()
        }

        // The draw scissor begun at the start of the frame is ended here, after the lock is released.
        glDrawScissor.end()
    }

    /**
     * Returns true only when bounds changed size since the last call. In that case it caps the
     * buffer size, rebuilds relativeBufferContext and creates or resizes both textures.
     */
    fun updateBuffers(): Boolean {
        if (cachedWidth != bounds.width() || cachedHeight != bounds.height()) {
            cachedWidth = bounds.width()
            cachedHeight = bounds.height()

            val aspectRatio = bounds.width().toFloat() / bounds.height()
            var bufferWidth = bounds.width()
            var bufferHeight = bounds.height()

            // A side over Limits.maxSize() is cut to at most 4096, and the other side follows the
            // aspect ratio. For example, 6000x3000 with a limit of 4096 becomes 4096x2048.
            if (bufferWidth > Limits.maxSize()) {
                bufferWidth = Math.min(Limits.maxSize(), 4096)
                bufferHeight = (bufferWidth / aspectRatio).roundToInt()
            }

            // Checked after the width step, so a tall 2000x8000 rect with a 4096 limit becomes
            // 1024x4096.
            if (bufferHeight > Limits.maxSize()) {
                bufferHeight = Math.min(Limits.maxSize(), 4096)
                bufferWidth = (bufferHeight * aspectRatio).roundToInt()
            }

            MultiRect.obtain().let { pathBounds ->
                pathBounds.set(bounds)
                // Scaled by bufferWidth/bounds.width(), e.g. 4096/6000, then rounded outward to
                // whole pixels for relativeBufferContext.
                pathBounds.scale(bufferWidth.toFloat() / bounds.width())

                RectPool.obtain().let { rect ->
                    pathBounds.roundOut(rect)
                    pathBounds.recycle()
                    relativeBufferContext = A_2(rect)
                }
            }

            // Both textures get the same size, linear filtering and edge clamping. Later size
            // changes resize them instead of constructing new ones.
            if (!this::frameBufferTexture.isInitialized) {
                frameBufferTexture = GlFrameBufferTexture(bufferWidth, bufferHeight).also { fbo ->
                    fbo.setFilterAndWrap(GLES20.GL_LINEAR, GLES20.GL_LINEAR, GLES20.GL_CLAMP_TO_EDGE, GLES20.GL_CLAMP_TO_EDGE)
                }

                chunkBufferTexture = GlFrameBufferTexture(bufferWidth, bufferHeight).also { fbo ->
                    fbo.setFilterAndWrap(GLES20.GL_LINEAR, GLES20.GL_LINEAR, GLES20.GL_CLAMP_TO_EDGE, GLES20.GL_CLAMP_TO_EDGE)
                }
            } else {
                frameBufferTexture.resize(bufferWidth, bufferHeight)
                chunkBufferTexture.resize(bufferWidth, bufferHeight)
            }

            return true
        }

        return false
    }

    override fun onRectChanged(rect: Rect) {
        // The rect is used by onTouch to map touch positions and is copied into bounds. The next
        // onDraw then picks up the new size through updateBuffers.
        relativeImageContext = A_2(rect)
        bounds.set(rect)
        requestRender()
    }
}
