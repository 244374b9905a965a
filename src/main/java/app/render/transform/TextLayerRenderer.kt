/*
 * Renders one editable text layer: it keeps a TextDrawer in step with TextLayerSettings, draws the
 * text into a GL canvas texture and composites that texture with the sticker program, while touch
 * gestures move, scale, rotate or widen the text with snapping. onUpdateRect sets up the drawer
 * and placement and sets initialized; until then updateTextLayout and invalidateTexture do
 * nothing. Settings events lead to updateTextLayout, which refreshes the drawer, recomputes width
 * or height, syncs the worker-safe copy and calls updateTexture. Texture drawing happens under
 * drawLock, either in textDrawTask or in the non-preview path of onRenderRequest, and textureDirty
 * with hasChange fold repeated requests during a draw into one replay.
 */
package app.render.transform

import android.annotation.SuppressLint
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.Typeface
import android.opengl.GLES20
import font.TextConfig
import app.geometry.MultiRect
import app.geometry.PooledHolder
import app.geometry.Transformation
import image.ImageSize
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.math.abs
import kotlin.math.roundToInt
import ly.img.android.opengl.canvas.GlLayerRect
import ly.img.android.opengl.textures.GlCanvasTexture
import ly.img.android.pesdk.backend.layer.base.GlLayerBase
import ly.img.android.pesdk.backend.model.state.EditorShowState
import ly.img.android.pesdk.backend.model.state.LoadState
import ly.img.android.pesdk.backend.model.state.TransformSettings
import ly.img.android.pesdk.backend.model.state.layer.SpriteLayerSettings
import ly.img.android.pesdk.backend.model.state.layer.TextLayerSettings
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import filters.GlProgramStickerDraw
import ly.img.android.pesdk.utils.F_2
import ly.img.android.pesdk.utils.ThreadUtils
import ly.img.android.pesdk.utils.X_2
import ly.img.android.pesdk.utils.Z_2
import ly.img.android.pesdk.utils.x0_2
import ly.img.android.pesdk.utils.x_2
import ly.img.android.pesdk.utils.y0_2
import app.render.RenderRequest
import snap.SpriteRenderer
import app.editor.state.StateCallback
import text.TextDrawer
import touch.RotateHandle
import touch.SpriteTouchHandler
import uh.k_2
import xh.f_2

@SuppressLint("ViewConstructor")
class TextLayerRenderer(
    stateHandler: StateHandler,
    val settings: TextLayerSettings
) : AppComponent(stateHandler, settings), StateCallback {
    /**
     * Fixed tuning values handed once to SpriteRenderer; since ALWAYS_REDRAW is true,
     * updateTextLayout refits the text width after a typeface or text change instead of deriving
     * it from the sprite.
     */
    companion object {

        /**
         * Selects how the text drawer is refreshed after a typeface or text change.
         */
        @JvmField
        val ALWAYS_REDRAW = true

        /**
         * Passed to the sticker program as outside line color.
         */
        @JvmField
        val BACKGROUND_COLOR = floatArrayOf(0.09411765f, 0.09411765f, 0.09411765f, 1.0f)

        @JvmField
        val MIN_SIZE = 10f
        @JvmField
        val SCALE_STEP = 0.05f
        @JvmField
        val ROTATE_STEP = 0.05f
        @JvmField
        val SNAP_STEP = 0.05f
        @JvmField
        val OUTLINE_STEP = 0.05f
        @JvmField
        val SNAP_ENABLED = true
        @JvmField
        val ROTATE_ENABLED = true
        /**
         * Rotation snap targets every 45 degrees; both 0 and 360 are listed, so a normalized angle
         * near either end of the range has a target.
         */
        @JvmField
        val ROTATION_STEPS = floatArrayOf(0f, 45f, 90f, 135f, 180f, 225f, 270f, 315f, 360f)
    }

    /**
     * Both states are resolved from the state handler on first read, not at construction.
     */
    private val transformSettings: TransformSettings by lazy { this.stateHandler.getStateOf(TransformSettings::class.java) }
    private val loadState: LoadState by lazy { this.stateHandler.getStateOf(LoadState::class.java) }

    /**
     * Working vectors reused while the text is transformed.
     */
    private val textBox = Z_2(0)
    private val spriteBox = Z_2(0)
    /**
     * tempBox is set when a width-handle drag starts, and later move events read it as the base of
     * that drag.
     */
    private val tempBox = Z_2(0)

    /**
     * Set again by onUpdateRect, so the viewport size is recomputed once for each new rect.
     */
    private var forceViewportUpdate = true

    /**
     * The first lambda is true when forceViewportUpdate is set or the held size reports
     * hasChanged(); the second clears the flag and returns loadState.t().
     */
    private val viewportCache = F_2<ImageSize>({ forceViewportUpdate || it.hasChanged() }) {
        forceViewportUpdate = false
        loadState.t()
    }

    /**
     * Size handed to the next textDrawTask run; updateTexture writes it just before starting the
     * task.
     */
    private val textureSize = intArrayOf(0, 0)
    /**
     * Size recorded at the last redraw request. A zero in either slot makes the next updateTexture
     * redraw; updateTextLayout, invalidateTexture and onReset zero it for that reason.
     */
    private val lastTextureSize = intArrayOf(0, 0)

    /**
     * Layout methods edit this drawer directly; the texture drawing paths read only its workerSafe
     * copy, refreshed by syncWorkerSafe.
     */
    private val textDrawer = TextDrawer()
    /**
     * Only used for the background rect in drawText, which sets its color on every call.
     */
    private val backgroundPaint = Paint()
    /**
     * Refreshed by updateTouchHandler before gestures and drawing; onTransformEvent asks it which
     * handle lies under the finger.
     */
    private val spriteTouchHandler = SpriteTouchHandler()

    /**
     * Snaps position and rotation and draws the guides.
     */
    private val rendererHelper = SpriteRenderer(
        MIN_SIZE,
        ROTATE_STEP,
        SCALE_STEP,
        SNAP_STEP,
        OUTLINE_STEP,
        ROTATE_ENABLED,
        SNAP_ENABLED,
        ROTATION_STEPS,
        stateHandler
    )

    /**
     * Created at 1x1; every draw passes the real size to o() before taking a canvas from r().
     */
    private val glTexture: GlCanvasTexture by GlLayerBase.SetupInit(this) {
        GlCanvasTexture(1, 1).also { f_2.l(it, GLES20.GL_LINEAR) }
    }

    private val glLayerRect: GlLayerRect by GlLayerBase.SetupInit(this, ::GlLayerRect)

    private val glProgramSticker: GlProgramStickerDraw by GlLayerBase.SetupInit(this, ::GlProgramStickerDraw)

    /**
     * Guards the texture and the worker-safe drawer: textDrawTask and the non-preview path of
     * onRenderRequest both draw while holding it.
     */
    private val drawLock = ReentrantLock()

    /**
     * Redraws the whole text into glTexture at textureSize. updateTexture runs it inline when
     * forced and starts it through b() otherwise.
     */
    private val textDrawTask = object : ThreadUtils.g_2(
        "TextRenderer" + System.identityHashCode(this@TextLayerRenderer) + System.identityHashCode(null)
    ) {
        override fun run() {
            drawLock.withLock {
                try {
                    // A released layer skips the drawing but still reaches the finally block, so
                    // the pending flags are cleared.
                    if (!released) {
                        val workerSafeTextDrawer = textDrawer.workerSafe
                        workerSafeTextDrawer.update()
                        val rect = workerSafeTextDrawer.obtainRealRectWithBounds()
                        // Both sides of textureSize go through x_2.c with bounds 1 and 2048 before
                        // use.
                        val width = x_2.c(textureSize[0], 1, 2048)
                        val height = x_2.c(textureSize[1], 1, 2048)
                        if (width >= 1 && height >= 1) {
                            val texture = glTexture
                            texture.o(width, height)
                            val canvas = texture.r()
                            if (canvas != null) {
                                try {
                                    canvas.drawColor(0, PorterDuff.Mode.CLEAR)
                                    // The canvas is scaled so the text's real rect fills the
                                    // texture. Example: a 400x100 text rect in an 800x200 texture
                                    // scales by 2 on both axes.
                                    canvas.scale(width / rect.width(), height / rect.height())
                                    drawText(canvas, settings.m0(), workerSafeTextDrawer)
                                } finally {
                                    // s() follows every r() that returned a canvas, even when
                                    // drawing throws.
                                    texture.s()
                                }
                            }
                            // Set even when r() gave no canvas, so onRenderRequest will then draw
                            // the texture as it stands.
                            hasTexture = true
                        }
                        rect.recycle()
                    }
                } finally {
                    // Runs after every pass, so a skipped or failed draw does not leave
                    // textureDirty set, which would turn later updateTextLayout calls into
                    // hasChange only; dirtyPendingTask then replays any change made meanwhile.
                    textureDirty = false
                    dirtyPendingTask.a()
                }
            }
        }
    }

    /**
     * Repaints, then runs one updateTextLayout for all requests folded into hasChange while the
     * draw was running, and clears the flag first.
     */
    private val dirtyPendingTask = object : ThreadUtils.MainThreadRunnable() {
        override fun run() {
            invalidate()
            if (hasChange) {
                hasChange = false
                updateTextLayout(false)
            }
        }
    }

    /**
     * Lets onRenderRequest request a texture refresh after each preview draw; updateTexture itself
     * decides whether the size changed enough to redraw.
     */
    private val updateTextureTask = object : ThreadUtils.MainThreadRunnable() {
        override fun run() {
            updateTexture(false)
        }
    }

    /**
     * Set when a gesture starts: a width-handle drag changes only the text width, and a width or
     * rotate handle pins the gesture to the sprite center saved in lockedCenterX and
     * lockedCenterY.
     */
    private var isWidthHandleDragged = false
    private var isCenterLocked = false
    private var lockedCenterX = 0f
    private var lockedCenterY = 0f

    /**
     * True once the layer got its first rect.
     */
    private var initialized = false

    /**
     * True after the text was drawn into the texture.
     */
    private var hasTexture = false

    /**
     * Set to true if an update was requested while the texture was drawn.
     */
    @Volatile
    private var hasChange: Boolean = false

    /**
     * True while the text texture is being drawn.
     */
    @Volatile
    private var textureDirty: Boolean = false

    /**
     * The font is loaded by fontLoader through b(), then updateTextLayout(false) is run through a
     * MainThreadRunnable; that call does nothing until onUpdateRect has set initialized.
     */
    init {
        val fontLoader: ThreadUtils.m_2 = object : ThreadUtils.h_2(
            "FontLoader_" + System.identityHashCode(this@TextLayerRenderer) + System.identityHashCode(null)
        ) {
            override fun run() {
                settings.m0().font!!.load()
                object : ThreadUtils.MainThreadRunnable() {
                    override fun run() {
                        updateTextLayout(false)
                    }
                }.a()
            }
        }
        isLoadingAsync = true
        fontLoader.b()
        Paint().isFilterBitmap = true
    }

    /**
     * Read through viewportCache, so the size changes only when a recompute is forced or the held
     * size reports a change.
     */
    val viewport: ImageSize
        get() = viewportCache.value

    /**
     * Moves, scales and rotates the text while it is dragged, with snapping.
     */
    override fun onTransformEvent(event: X_2) {
        // Every temporary rect and vector below is attached to this pool and released together at
        // the end.
        val pool = PooledHolder.obtain()
        val layerSettings = this.layerSettings
        // Acts only when the layer settings' v or u flag is set; otherwise only the pool is freed.
        if (layerSettings.v || layerSettings.u) {
            // Handles must reflect the current sprite before findHandle runs below.
            updateTouchHandler()
            spriteBox.V(transformation, viewport.width, viewport.height)
            textBox.V(transformation, viewport.width, viewport.height)
            tempBox.V(transformation, viewport.width, viewport.height)
            val spriteRect = obtainSpriteRect(true).setRecycler(pool)
            val area = MultiRect.obtainIn(pool)
            showState.A(area, transformation)
            // The event.d branch starts a gesture: it loads the sprite into spriteBox, picks the
            // handle and snaps the starting position and rotation.
            if (event.d) {
                spriteBox.O(
                    settings.i0(),
                    settings.j0(),
                    settings.o0(),
                    x_2.a(settings.n0(), TextLayerSettings.R, TextLayerSettings.S),
                    settings.f0()
                )
                val position = event.screenEvent.r()
                val handle = spriteTouchHandler.findHandle(position)
                // For a width handle, the handle point mapped through the handle matrix becomes
                // tempBox's position, and R receives tempBox.x() times o0(); the move branch
                // measures width changes from this box.
                if (handle != null && handle.type == SpriteTouchHandler.WIDTH_HANDLE) {
                    isWidthHandleDragged = true
                    isCenterLocked = true
                    val handleVector = Z_2.x.d()
                    handleVector.V(spriteTouchHandler.handleMatrix(), 1, 1)
                    Z_2.P(handleVector, handle.position()[0], handle.position()[1])
                    Z_2.H(tempBox, handleVector.s(), handleVector.t(), 0f, 12)
                    handleVector.b()
                    val heightRatio = settings.o0()
                    tempBox.R((tempBox.x() * heightRatio).toFloat())
                } else {
                    isWidthHandleDragged = false
                    // Besides the width handle only a RotateHandle locks the center; any other
                    // handle, or none, leaves the gesture free.
                    isCenterLocked = handle is RotateHandle
                }
                if (isCenterLocked) {
                    lockedCenterX = spriteBox.s()
                    lockedCenterY = spriteBox.t()
                    // The saved center is passed to screenEvent.z here and again on each move
                    // event, so every step of the gesture uses the same point.
                    event.screenEvent.z(lockedCenterX, lockedCenterY)
                }
                val diff = event.screenEvent.obtainTransformDifference().setRecycler(pool)
                val diffScale = diff.b
                var x = spriteBox.s()
                if (rendererHelper.xSnapEnabled) {
                    x = x0_2.d(x, rendererHelper.snapPointsX(area, spriteRect), rendererHelper.snapThreshold, true)
                }
                var y = spriteBox.t()
                if (rendererHelper.ySnapEnabled) {
                    y = x0_2.d(y, rendererHelper.snapPointsY(area, spriteRect), rendererHelper.snapThreshold, true)
                }
                var rotation = spriteBox.v()
                if (rendererHelper.rotationSnapEnabled) {
                    // Negative angles are lifted before the modulo. Example: -30 becomes 330, and
                    // 370 becomes 10.
                    if (rotation < 0f) {
                        rotation += 360f
                    }
                    val normalizedRotation = rotation % 360f
                    val threshold = rendererHelper.snapThreshold
                    // Snap distance in degrees, derived from the snap threshold and the current scale
                    val maxDistance = Math.min(
                        if (diffScale == 0f) 0f
                        else (threshold * 360.0 / (diffScale * 3.141592653589793 * 2.0)).toFloat(),
                        20f
                    )
                    // Example: snapThreshold 30 and diffScale 100 give 30*360/(100*2π) ≈ 17.2
                    // degrees; diffScale 50 gives about 34.4, which is capped at 20; a diffScale
                    // of 0 gives distance 0.
                    rotation = x0_2.d(normalizedRotation, rendererHelper.rotationSnapPoints, maxDistance, false)
                }
                // The snapped start values are written back into spriteBox with flag 4, before
                // rendererHelper is reset.
                Z_2.H(spriteBox, x, y, rotation, 4)
                rendererHelper.reset()
            } else if (event.u()) {
                rendererHelper.reset()
            } else {
                if (isCenterLocked) {
                    event.screenEvent.z(lockedCenterX, lockedCenterY)
                }
                // New width is the tempBox base plus twice the value y0_2.b returns for the
                // gesture difference at the tempBox center. Example: base 300 and a value of 50
                // give 400.
                if (isWidthHandleDragged) {
                    val diff = event.screenEvent.obtainTransformDifference()
                    val baseWidth = tempBox.u()
                    val width = y0_2.b(diff, tempBox.s(), tempBox.t()) * 2f + baseWidth
                    // Metrics are computed once and kept in fontMetricsCache until a typeface or
                    // text change clears it.
                    val fontMetrics = textDrawer.fontMetricsCache
                        ?: textDrawer.paint.fontMetrics.also { textDrawer.fontMetricsCache = it }
                    val lineHeight = fontMetrics.bottom - fontMetrics.top
                    // The box never gets narrower than one line
                    textBox.L(Math.max(width, spriteBox.y() * lineHeight / 1000f))
                    // Only the box ratio C()/x() goes to the settings, through settings.O.c under
                    // Q[1]; updateTextHeight then derives the drawer's text width from the updated
                    // sprite.
                    val heightRatio = (textBox.C() / textBox.x()).toDouble()
                    settings.O.c(settings, TextLayerSettings.Q[1], heightRatio)
                    settings.d("TextLayerSettings.BOUNDING_BOX", false)
                    settings.d("TextLayerSettings.SpriteLayer.PLACEMENT_INVALID", false)
                    diff.b()
                    updateTextHeight()
                } else {
                    // Plain move, scale or rotate: start from spriteBox, add the difference's e
                    // and f offset, multiply both sizes by g, add d to the rotation, then snap and
                    // keep the center in the area.
                    textBox.G(spriteBox.s(), spriteBox.t(), spriteBox.w(), spriteBox.q(), spriteBox.v())
                    val diff = event.screenEvent.obtainTransformDifference().setRecycler(pool)
                    textBox.K(diff.e, diff.f)
                    textBox.N(textBox.w() * diff.g)
                    textBox.I(textBox.q() * diff.g)
                    // Rotation snapping receives true as its last argument for multi-touch
                    // gestures or a locked center.
                    textBox.M(
                        rendererHelper.snapRotation(
                            textBox.v() + diff.d,
                            diff.b,
                            event.b.pointerCount > 1 || isCenterLocked
                        )
                    )
                    textBox.J(
                        rendererHelper.snapX(textBox.s(), area, spriteRect),
                        rendererHelper.snapY(textBox.t(), area, spriteRect)
                    )
                    // Keep the center inside the visible area
                    textBox.J(
                        x_2.b(textBox.s(), area.left, area.right),
                        x_2.b(textBox.t(), area.top, area.bottom)
                    )
                    // p0 receives the position divided by d and e and the sizes divided by x();
                    // onUpdateRect stores a new placement the same way.
                    val x = (textBox.z()[0] / textBox.d).toDouble()
                    val y = (textBox.z()[1] / textBox.e).toDouble()
                    val rotation = textBox.D()
                    val relativeHeight = (textBox.y() / textBox.x()).toDouble()
                    val relativeWidth = (textBox.E() / textBox.x()).toDouble()
                    settings.p0(x, y, relativeHeight, relativeWidth, rotation)
                }
            }
            invalidate()
        }
        pool.recycle()
    }

    /**
     * Returns whether the event hits the text box.
     */
    override fun onPointerEvent(event: X_2): Boolean {
        // The hit test uses the unrotated bounding rect grown by uiDensity*10, together with the
        // sprite matrix (translation, mirror, rotation) followed by the view transformation, both
        // handed to event.t.
        val pool = PooledHolder.obtain()
        val rect = obtainBoundingRect(transformation)
        rect.addMargin(uiDensity * 10)
        rect.setRecycler(pool)
        val matrix = obtainSpriteMatrix()
        matrix.postConcat(transformation)
        matrix.setRecycler(pool)
        val isHit = event.t(rect, matrix)
        pool.recycle()
        return isHit
    }

    /**
     * Requests a redraw only when no size is recorded yet or the rounded bounding size moved by
     * more than 128 in either axis; otherwise it just clears textureDirty.
     */
    fun updateTexture(forceDraw: Boolean) {
        // Taken when the layer is released and the draw is not forced, or whenever the preview is
        // disabled.
        if (!forceDraw && released || previewDisabledLazy.value) {
            textureDirty = false
        } else {
            val rect = obtainBoundingRect(transformation)
            val rectWidth = rect.width().roundToInt()
            val rectHeight = rect.height().roundToInt()
            // just do it if the view is not stopped
            // or if the redraw is forced
            if ((forceDraw || !released) && !previewDisabledLazy.value) {
                val width = x_2.c(rectWidth, 128, 2048)
                val height = x_2.c(rectHeight, 128, 2048)

                // if at least one texture size
                // is empty we should force a drawing
                val isEmpty = lastTextureSize[0] == 0 || lastTextureSize[1] == 0
                // if a texture size difference greater than 128 we should force a drawing
                val widthChanged = 128 < abs(rectWidth - lastTextureSize[0])
                // Example: a recorded width of 512 and a new rect 600 wide differ by 88, so
                // nothing is redrawn; 700 differs by 188 and triggers a redraw.
                val heightChanged = 128 < abs(rectHeight - lastTextureSize[1])

                // If no requirement make sense to update the texture
                // and let the old texture as is
                if (!isEmpty && !widthChanged && !heightChanged) {
                    textureDirty = false
                } else {
                    // The size is recorded so the next call measures against it, and the same
                    // values are handed to textDrawTask.
                    lastTextureSize[0] = width
                    lastTextureSize[1] = height

                    textureSize[0] = width
                    textureSize[1] = height

                    // A forced draw runs the task on this thread and returns only after the
                    // texture was drawn.
                    if (forceDraw) {
                        textDrawTask.run()
                    } else {
                        textDrawTask.b()
                    }
                }
            }
            rect.recycle()
        }
    }

    /**
     * Returns the rect of the the text.
     */
    fun obtainTextRect(): MultiRect {
        val result: MultiRect
        // When ThreadUtils.d_2.f() is true the rect is read from textDrawer itself, otherwise
        // copied from the worker-safe rect; either way the caller owns the new MultiRect and must
        // recycle it.
        if (ThreadUtils.d_2.f()) {
            result = MultiRect.obtain()
            textDrawer.getBounds(result)
        } else {
            val worker = textDrawer.workerSafe
            result = MultiRect.obtain()
            result.setFrom(worker.rect)
        }

        return result
    }

    /**
     * Returns the bounding rect of the the text.
     */
    fun obtainBoundingRect(transformation: Transformation): MultiRect {
        // The text rect is shifted by half its right and bottom, padded by a fifth of the line
        // height and scaled by vector.y()/1000; the transformation only affects that scale.
        // Example: a rect at 0,0 of 400x100 with line height 50 becomes -210..210 by -60..60
        // before scaling.
        val vector = obtainSpriteVector(transformation)
        val position = vector.y() / 1000f
        val boundingBox = obtainTextRect()

        boundingBox.offset(-boundingBox.right / 2, -boundingBox.bottom / 2)

        val fontMetrics = textDrawer.fontMetricsCache
            ?: textDrawer.paint.fontMetrics.also { textDrawer.fontMetricsCache = it }

        boundingBox.addMargin((fontMetrics.bottom - fontMetrics.top) / 5)
        boundingBox.scale(position)

        vector.b()
        return boundingBox
    }

    /**
     * Builds a translation to A(),B() of a vector taken without transformation, then a horizontal
     * mirror there when settings.k0() is true, then the rotation D(); onPointerEvent and
     * onRenderRequest append the view transformation themselves.
     */
    fun obtainSpriteMatrix(): Transformation {
        val spriteVec1 = obtainSpriteVector(null)
        val matrix = Transformation.obtain()
        matrix.postTranslate(spriteVec1.A(), spriteVec1.B())
        if (settings.k0()) {
            matrix.postScale(
                -1f, 1f,
                spriteVec1.A(), spriteVec1.B()
            )
        }
        matrix.postRotate(
            spriteVec1.D(),
            spriteVec1.A(), spriteVec1.B()
        )

        spriteVec1.b()
        return matrix
    }

    /**
     * Returns the bounding rect of the the text.
     */
    fun obtainSpriteRect(
            includesRotation: Boolean): MultiRect {
        // Unlike obtainBoundingRect it scales by q()/1000, recenters on the padded rect's own
        // center and maps the result through translation to s(),t(), the optional mirror and, if
        // asked, the rotation v().
        val spriteVec = obtainSpriteVector(transformation)
        val boundingBox = obtainTextRect()

        val showScale = spriteVec.q() / 1000f

        boundingBox.offset(-boundingBox.right / 2, -boundingBox.bottom / 2)
        val fontMetrics = textDrawer.fontMetricsCache
            ?: textDrawer.paint.fontMetrics.also { textDrawer.fontMetricsCache = it }
        boundingBox.addMargin((fontMetrics.bottom - fontMetrics.top) / 5)
        boundingBox.scale(showScale)
        // This second offset recenters after scaling, which also cancels any left or top offset
        // the text rect had.
        boundingBox.offset(-boundingBox.centerX(), -boundingBox.centerY())

        val matrix = Transformation.obtain()
        matrix.postTranslate(
                spriteVec.s(), spriteVec.t()
        )
        if (settings.k0()) {
            matrix.postScale(
                    -1f, 1f,
                    spriteVec.s(), spriteVec.t()
            )
        }
        if (includesRotation) {
            matrix.postRotate(
                    spriteVec.v(),
                    spriteVec.s(), spriteVec.t()
            )
        }
        matrix.mapRect(boundingBox)

        matrix.recycle()
        spriteVec.b()
        return boundingBox
    }

    /**
     * Returns the vector with the current values of the sprite.
     *
     * @param matrix If set the position will transformed for this matrix.
     */
    fun obtainSpriteVector(matrix: Transformation?): Z_2 {
        // The vector comes from Z_2.x.d(); each caller here releases it with b() or a pool. It is
        // filled from settings i0, j0, o0, n0 passed through x_2.a with TextLayerSettings.R and S,
        // and f0.
        val vector = Z_2.x.d()
        vector.V(
                matrix,
                viewport.width,
                viewport.height
        )
        vector.O(
                settings.i0(),
                settings.j0(),
                settings.o0(),
                x_2.a(settings.n0(), TextLayerSettings.R, TextLayerSettings.S),
                settings.f0()
        )
        return vector
    }

    /**
     * Updates all cache values.
     *
     * @param forceDraw `true` if the texture should be also updated.
     */
    fun updateTextLayout(forceDraw: Boolean) {
        // Ignored until onUpdateRect has set up the drawer; the font loader and settings events
        // can call earlier.
        if (!initialized) return

        // While a draw is running, non-forced requests only set hasChange; the draw task's finally
        // hands it to dirtyPendingTask, which replays one update.
        if (textureDirty && !forceDraw) {
            hasChange = true
        } else {
            textureDirty = true

            // Force update
            lastTextureSize[0] = 0
            lastTextureSize[1] = 0

            val paint = textDrawer.paint
            val oldTypeface = paint.typeface
            val font = settings.m0().font
            // A missing font is compared with Typeface.DEFAULT, the same fallback assigned below
            // and in onUpdateRect.
            val sameTypeface = oldTypeface == (font?.typeface ?: Typeface.DEFAULT)
            val sameText = textDrawer.text == settings.m0().text
            paint.textAlign = settings.m0().align

            if (sameTypeface && sameText) {
                // A negative o0() refits the width to the area; otherwise the width follows the
                // current sprite size.
                if (settings.o0() < 0.0) {
                    updateTextWidth()
                } else {
                    updateTextHeight()
                }
            } else {
                // If typeface or text changed the text drawer must be refreshed
                // before the text bounding box info is updated
                val newFont = settings.m0().font
                paint.typeface = newFont?.typeface ?: Typeface.DEFAULT
                val alwaysRedraw = ALWAYS_REDRAW
                // Clearing the cache makes the next reader compute metrics with the new typeface.
                textDrawer.fontMetricsCache = null
                textDrawer.invalidateLayout(alwaysRedraw)
                textDrawer.text = settings.m0().text
                textDrawer.invalidateLayout(alwaysRedraw)
                // ALWAYS_REDRAW is true, so after a typeface or text change the width is always
                // refitted.
                if (alwaysRedraw) {
                    updateTextWidth()
                } else {
                    updateTextHeight()
                }
            }

            // The worker-safe copy must be synced before updateTexture, because textDrawTask and
            // onRenderRequest read only that copy.
            textDrawer.syncWorkerSafe()
            updateTexture(forceDraw)
            invalidate()
        }
    }

    /**
     * Fits the text width into the visible area and stores the resulting box ratio in the settings.
     */
    fun updateTextWidth() {
        val vector = obtainSpriteVector(transformation)
        textBox.V(transformation, viewport.width, viewport.height)
        val area = showState.G()
        val showScale = vector.y() / 1000f
        // Example: an area 1000 wide and vector.y() of 2000 give showScale 2 and maxWidth 500, so
        // a natural width of 800 is cut to 500 and textBox receives 1000 through R.
        val maxWidth = (area.width() / showScale).roundToInt()
        textDrawer.textWidth = Math.min(textDrawer.naturalWidth(), maxWidth)
        textBox.R(textDrawer.textWidth * showScale)
        area.recycle()

        // The box ratio is stored through settings.O.c under Q[1], the same way as in the width
        // drag.
        val newSizeY = (textBox.C() / textBox.x()).toDouble()
        settings.O.c(settings, TextLayerSettings.Q[1], newSizeY)
        settings.d("TextLayerSettings.BOUNDING_BOX", false)
        settings.d("TextLayerSettings.SpriteLayer.PLACEMENT_INVALID", false)
        vector.b()
    }

    /**
     * Takes the text width from the current sprite size.
     */
    fun updateTextHeight() {
        val vector = obtainSpriteVector(transformation)
        // Inverse of the scaling in updateTextWidth. Example: E() of 300 and y() of 1500 give a
        // text width of 200 before updateLayout runs.
        val width = (vector.E() * 1000f / vector.y()).roundToInt()
        textDrawer.textWidth = width
        textDrawer.updateLayout()
        vector.b()
    }

    /**
     * Syncs the touch handles with the current sprite position, rotation and size.
     */
    fun updateTouchHandler() {
        obtainBoundingRect(transformation)
        val vector = Z_2.x.d()
        vector.V(transformation, viewport.width, viewport.height)
        vector.O(
                settings.i0(),
                settings.j0(),
                settings.o0(),
                x_2.a(settings.n0(), TextLayerSettings.R, TextLayerSettings.S),
                settings.f0()
        )
        val rect = MultiRect.obtain()
        spriteTouchHandler.transformation = transformation
        // The previous copy is recycled before being replaced, so the handler holds one copy at a
        // time.
        spriteTouchHandler.transformationCopy?.recycle()
        spriteTouchHandler.transformationCopy = transformation.copy()
        spriteTouchHandler.refresh()
        val centerX = vector.A()
        val centerY = vector.B()
        spriteTouchHandler.setCenterX(centerX)
        spriteTouchHandler.setCenterY(centerY)
        spriteTouchHandler.rotation = vector.D()
        rect.recycle()
        val bounds = obtainBoundingRect(transformation)
        // Handles are sized from the unrotated bounding rect, then updateSize gets the handler's
        // scaled sizes.
        spriteTouchHandler.width = bounds.width()
        spriteTouchHandler.height = bounds.height()
        spriteTouchHandler.updateSize(spriteTouchHandler.scaledWidth(), spriteTouchHandler.scaledHeight())
        bounds.recycle()
        vector.b()
    }

    /**
     * Clears textureDirty and the recorded size so the next updateTextLayout is not folded into
     * hasChange and its updateTexture redraws; returns false before initialization.
     */
    override fun invalidateTexture(): Boolean {
        if (!initialized) return false
        // Force update
        textureDirty = false
        lastTextureSize[0] = 0
        lastTextureSize[1] = 0

        return true
    }

    /**
     * The overlay is drawn only when settings.Q() is true: guides from rendererHelper with the
     * unrotated and rotated rects, then the handles, refreshed first by updateTouchHandler.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (settings.Q()) {
            val pool = PooledHolder.obtain()
            val bounds = obtainSpriteRect(false).setRecycler(pool)
            val boundsRotated = obtainSpriteRect(true).setRecycler(pool)

            val vector = obtainSpriteVector(transformation).setRecycler(pool)
            val area = showState.G().setRecycler(pool)

            rendererHelper.draw(
                    canvas, vector, bounds, boundsRotated, area
            )

            pool.recycle()
            updateTouchHandler()

            spriteTouchHandler.draw(canvas)
        }
    }

    /**
     * Config, bounding box and revert events rebuild the layout, position-like events only
     * repaint, and all events are ignored after release.
     */
    override fun onSettingsChanged(event: String) {
        if (released) {
            return
        }
        when (event) {
            "TextLayerSettings.CONFIG" ->
                updateTextLayout(false)
            "TextLayerSettings.SpriteLayer.POSITION",
            "TextLayerSettings.SpriteLayer.COLOR_FILTER",
            "TextLayerSettings.SpriteLayer.PLACEMENT_INVALID",
            "TextLayerSettings.EDIT_MODE" ->
                invalidate()
            "TextLayerSettings.BOUNDING_BOX" ->
                updateTextLayout(false)
            "TextLayerSettings.STATE_REVERTED" ->
                updateTextLayout(false)
        }
    }

    override fun onShowStateChanged(showState: EditorShowState) {
        super.onShowStateChanged(showState)
    }

    /**
     * Forces a synchronous text update.
     */
    override fun onRequestRedraw() {
        // forceDraw true bypasses the in-flight check and runs textDrawTask on this thread.
        updateTextLayout(true)
    }

    override fun onAttachedToUI(stateHandler: StateHandler) {
        super.onAttachedToUI(stateHandler)
        // To get notified if the settings changes
        settings.a(this)
    }

    override fun onDetachedFromUI(stateHandler: StateHandler) {
        super.onDetachedFromUI(stateHandler)
        // Stop listening to settings changes
        settings.r(this)
    }

    /**
     * Draws the text texture with the sticker program.
     */
    override fun onRenderRequest(requested: RenderRequest) {
        // Preview requests reuse the cached texture and request a refresh; other requests draw the
        // text into a texture the size of the region. A preview draws nothing until the first
        // texture exists.
        val pool = PooledHolder.obtain()
        val usePreviewTexture = requested.isPreview && !previewDisabledLazy.value
        val region = requested.region
        val boundingRect = obtainBoundingRect(requested.transformation).setRecycler(pool)

        if (hasTexture || !usePreviewTexture) {
            val cropRect = transformSettings.m0(requested.transformation).setRecycler(pool)
            val spriteMatrix = obtainSpriteMatrix().setRecycler(pool)
            spriteMatrix.postConcat(requested.transformation)

            if (usePreviewTexture) {
                glLayerRect.k(boundingRect, spriteMatrix, region)
                glLayerRect.j(boundingRect, spriteMatrix, cropRect)
                // This frame uses the texture as it is; updateTextureTask only leads to
                // updateTexture(false).
                updateTextureTask.a()
            } else {
                // Draw the text directly into a texture of the requested region
                drawLock.withLock {
                // Holding drawLock keeps textDrawTask from writing the same texture and
                // worker-safe drawer meanwhile.
                val workerSafe = textDrawer.workerSafe
                workerSafe.update()

                glLayerRect.k(region, null, region)
                glLayerRect.j(region, null, cropRect)

                // Four corner points each, overwritten by getPoints from the text rect and the
                // bounding rect.
                val sourcePoints = floatArrayOf(-1f, 1f, -1f, -1f, 1f, 1f, 1f, -1f)
                val targetPoints = floatArrayOf(-1f, 1f, -1f, -1f, 1f, 1f, 1f, -1f)

                val matrix = Transformation.obtainIn(pool)
                val textRect = workerSafe.obtainRealRectWithBounds().setRecycler(pool)
                textRect.offset(-textRect.left, -textRect.top)
                textRect.getPoints(sourcePoints, false)
                boundingRect.getPoints(targetPoints, false)

                // Maps the text's real rect, moved to the origin, onto the bounding rect, then
                // applies the sprite and view transforms and shifts by the region origin so
                // region-local pixels land in the texture.
                matrix.setPolyToPoly(sourcePoints, 0, targetPoints, 0, 4)
                matrix.postConcat(spriteMatrix)
                matrix.postTranslate(-region.left, -region.top)

                // Only a region wider or taller than 1 is redrawn; otherwise the texture keeps its
                // previous content.
                if (region.width() > 1f || region.height() > 1f) {
                    val texture = glTexture
                    texture.o(region.width().roundToInt(), region.height().roundToInt())
                    val canvas = texture.r()
                    if (canvas != null) {
                        try {
                            canvas.drawColor(0, PorterDuff.Mode.CLEAR)
                            canvas.setMatrix(matrix)

                            val config = settings.m0()

                            drawText(canvas, config, workerSafe)
                        } finally {
                            texture.s()
                        }
                    } else {
                        // Without a canvas the pool is freed and nothing is drawn; withLock
                        // releases drawLock on this return.
                        pool.recycle()
                        return
                    }
                }
                }
            }

            // Crop rect relative to the region
            val centerX = cropRect.centerX() / region.width()
            val centerY = cropRect.centerY() / region.height()
            // Example: a 1000x500 region with an 800x400 crop rect centered at 500,250 gives
            // center 0.5,0.5, aspect 2 and both ratios 0.8.
            val aspect = region.width() / region.height()
            val widthRatio = cropRect.width() / region.width()
            val heightRatio = cropRect.height() / region.height()

            // When q() is false hasTexture is cleared, so later preview requests draw nothing
            // until textDrawTask sets it again.
            if (!glTexture.q()) {
                hasTexture = false
            } else {
                val program = glProgramSticker
                k_2.j(program, glTexture.i())

                val layerRect = glLayerRect
                layerRect.f(program)

                val texture = glTexture
                // Each uniform location is looked up once and kept in the program field; -1 marks
                // one not yet looked up.
                if (program.t == -1) {
                    program.t = program.g("u_image")
                }
                texture.d(program.t, GLES20.GL_TEXTURE0)

                program.l(settings.b0())

                if (program.v == -1) {
                    program.v = program.g("u_outsideLineColor")
                }
                GLES20.glUniform4fv(program.v, 1, BACKGROUND_COLOR, 0)

                if (program.r == -1) {
                    program.r = program.g("u_outsideLineAspect")
                }
                GLES20.glUniform1f(program.r, aspect)

                if (program.w == -1) {
                    program.w = program.g("u_outsideRangeRect")
                }
                GLES20.glUniform4f(program.w, centerX, centerY, widthRatio, heightRatio)

                layerRect.i()
                layerRect.d()
            }
        }

        pool.recycle()
    }

    /**
     * Same reset as invalidateTexture, without the initialized check, plus a repaint.
     */
    override fun onReset() {
        // Force update
        textureDirty = false
        lastTextureSize[0] = 0
        lastTextureSize[1] = 0
        invalidate()
    }

    /**
     * Synchronized, so only one caller at a time uses backgroundPaint and the canvas steps.
     * Translating by the rect's left and top puts the text bounds at the origin, which both
     * texture paths expect.
     */
    @Synchronized
    fun drawText(canvas: Canvas, config: TextConfig,
                 workerSafe: TextDrawer.WorkerSafeTextDrawer) {
        val paint = workerSafe.paint

        backgroundPaint.color = config.backgroundColor
        val rect = workerSafe.obtainRealRectWithBounds()
        canvas.save()
        try {
            canvas.translate(-rect.left, -rect.top)
            canvas.drawRect(rect, backgroundPaint)
            rect.recycle()
            // DRAW TEXT
            paint.color = config.textColor
            workerSafe.draw(canvas)
        } finally {
            canvas.restore()
        }
    }

    /**
     * Sets up the drawer from the current config, keeps the stored placement or centers a new box,
     * then marks the layer initialized and runs the first updateTextLayout.
     */
    override fun onUpdateRect(rect: Rect) {
        transformation = showState.H()
        forceViewportUpdate = true

        val config = settings.m0()
        val text = config.text

        // Init the TextDrawer
        val paint = textDrawer.paint
        val font = config.font
        paint.typeface = font?.typeface ?: Typeface.DEFAULT
        paint.textAlign = config.align

        textDrawer.text = text
        textDrawer.fontMetricsCache = null
        textDrawer.paint = paint
        textDrawer.invalidateLayout(false)

        // When the value under SpriteLayerSettings.M[3] is true the stored placement is kept and
        // only the text width is derived from it.
        if (settings.A.b(settings, SpriteLayerSettings.M[3]) as Boolean) {
            updateTextHeight()
        } else {
            // Place the text in the center of the visible area
            val pool = PooledHolder.obtain()
            val vector = obtainSpriteVector(transformation).setRecycler(pool)
            val bounds = showState.G().setRecycler(pool)
            // Example: a 1000x600 area centers the box and passes 0.75*600 = 450 and 600*0.05 = 30
            // as the sizes, with rotation 0.
            vector.G(
                bounds.centerX(),
                bounds.centerY(),
                0.75f * Math.min(bounds.width(), bounds.height()),
                Math.min(bounds.width(), bounds.height()) * 0.05f,
                0f
            )
            val x = (vector.z()[0] / vector.d).toDouble()
            val y = (vector.z()[1] / vector.e).toDouble()
            val rotation = vector.D()
            val relativeHeight = (vector.y() / vector.x()).toDouble()
            val relativeWidth = (vector.E() / vector.x()).toDouble()
            settings.p0(x, y, relativeHeight, relativeWidth, rotation)

            // settings.Z() is called only when transformSettings.g0() and settings.k0() differ.
            if (transformSettings.g0() != settings.k0()) {
                settings.Z()
            }

            updateTextWidth()
            pool.recycle()
        }

        textDrawer.syncWorkerSafe()

        // initialized is set only after the worker-safe copy is synced, so earlier
        // updateTextLayout calls return without touching the drawer.
        initialized = true
        updateTextLayout(false)
        invalidate()
    }
}
