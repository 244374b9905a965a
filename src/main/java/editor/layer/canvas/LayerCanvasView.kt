/*
 * Renders the editor's layer stack through OpenGL ES calls and routes touch input to canvas pan
 * and zoom, layer selection or the selected layer. onAttach links the view to the show state and
 * sizes pending layers, createOperator builds the render operator once the stage and image rect
 * have size, and onRender resets GL state and drives that operator each frame. Touches are mapped
 * through the inverse of uiSafeTransformation, then handleTouchEvent picks a path from show-state
 * flags and pointer count, keeping singleTouchActive, pinchActive and layerTouchActive across
 * events until a release clears them. Every walk over the layer list holds its read lock.
 */
package editor.layer.canvas

import jp.co.ixralia.fril.R

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.opengl.GLES20
import android.util.AttributeSet
import android.view.MotionEvent
import editor.AbsCanvasView
import app.geometry.MultiRect
import app.geometry.Transformation
import gl.GlState
import java.lang.ref.WeakReference
import kotlin.math.max
import kotlin.math.min
import ly.img.android.pesdk.backend.model.state.AbsLayerSettings
import ly.img.android.pesdk.backend.model.state.CanvasSettings
import ly.img.android.pesdk.backend.model.state.EditorSaveState
import ly.img.android.pesdk.backend.model.state.HistoryState
import ly.img.android.pesdk.backend.model.state.LayerListSettings
import ly.img.android.pesdk.backend.model.state.TransformSettings
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.backend.operator.rox.RoxOperation
import ly.img.android.pesdk.backend.operator.rox.RoxOperator
import ly.img.android.pesdk.utils.ClassArrays
import ly.img.android.pesdk.utils.TransformedMotionEvent as X_2
import ly.img.android.pesdk.utils.MathUtils

open class LayerCanvasView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : AbsCanvasView(context, attrs, 0) {

  private val editorSaveState by lazy { stateHandler.getStateOf(EditorSaveState::class.java) }
  private val layerListSettings by lazy { stateHandler.getSettings(LayerListSettings::class.java) }
  private val transformSettings by lazy { stateHandler.getSettings(TransformSettings::class.java) }
  private val canvasSettings by lazy { stateHandler.getSettings(CanvasSettings::class.java) }

  /**
   * Snapshot taken on the checkpoint event of a canvas gesture; each later move scales and shifts
   * from these values rather than from the previous frame, so steps do not compound.
   */
  private var startZoom: Float = 0.0f
  private var startOffsetX: Float = 0.0f
  private var startOffsetY: Float = 0.0f
  /**
   * Scratch arrays refilled on every move event and passed to applyCanvasTransformation, so no
   * array is allocated per event.
   */
  private val transformCenter: FloatArray = FloatArray(2)
  private val translationCenter: FloatArray = FloatArray(2)

  var roxOperator: RoxOperator? = null
  private var singleTouchActive = false
  private var pinchActive = false
  private var layerTouchActive = false
  var currentTempMovableLayer: AbsLayerSettings? = null

  /**
   * Touch handling inverts uiSafeTransformation, and onRender copies it into glSafeTransformation
   * at the start of each frame.
   */
  var uiSafeTransformation: Transformation = Transformation.obtainPermanent()
  var glSafeTransformation: Transformation = Transformation.obtainPermanent()
  var stage: Rect = Rect()
  /**
   * RGBA components in 0..1. The default is opaque black (0, 0, 0, 1) until onAttach replaces it
   * with the layer list's color.
   */
  private var backgroundColor = FloatArray(4) { 0f }.apply { set(3, 1f) }
  private var aspectRatio = Float.MIN_VALUE

  /**
   * zoom multiplies the fit-to-crop scale and is clamped to 1..30. The offsets are clamped so the
   * crop rect never pans past the visible rect's edge.
   */
  private var zoom = 1f
  private var offsetX = 0f
  private var offsetY = 0f

  override var allowBackgroundRender = false

  init {
    this.id = R.id.layer_canvas_id
  }

  /**
   * Returns false without building anything while the stage has no area or the image rect is at
   * most 1 wide, so no operator exists until a later call succeeds.
   */
  override fun createOperator(): Boolean {
    if (stage.width() <= 0 || stage.height() <= 0 || showState.getImageRect().width() <= 1) {
      return false
    }

    RoxOperator(
      stateHandler,
      false
    ).apply {
      // Operation stacks loaded from array resources
      setOperations(ClassArrays.load(RoxOperation::class.java, 2130903056), false)
      setOperations(ClassArrays.load(RoxOperation::class.java, 2130903055), true)
      updater = this@LayerCanvasView

      // roxOperator is assigned only after both operation lists and the updater are set.
      roxOperator = this
    }
    return true
  }

  override fun onAttach(stateHandler: StateHandler) {
    super.onAttach(stateHandler)
    // The weak reference lets the show state reach this view without keeping it alive; onDetach
    // replaces it with an empty one.
    this.showState.viewRef = WeakReference(this)
    // The returned transformation is copied into uiSafeTransformation and recycled at once, so the
    // pooled instance is not held.
    showState.getCanvasTransformation().also {
      uiSafeTransformation.set(it)
      it.recycle()
    }

    backgroundColor = stateHandler.getSettings(LayerListSettings::class.java).backgroundColor

    // Every read of the layer list is wrapped in lockRead and unlockRead, with unlockRead in a
    // finally block so an exception still releases it.
    layerListSettings.lockRead()
    try {
      layerListSettings.layerSettingsList.forEach { it.layerState.hasPendingChanges() }
    } finally {
      layerListSettings.unlockRead()
    }
    applyStageSize()
    requestRender(false)
  }

  override fun onDetach(stateHandler: StateHandler) {
    super.onDetach(stateHandler)
    layerListSettings.lockRead()
    try {
      layerListSettings.layerSettingsList.forEach { it.layerState.isHidden }
    } finally {
      layerListSettings.unlockRead()
    }

    // Releasing and nulling the operator means the next successful createOperator builds a fresh
    // one.
    roxOperator?.onRelease()
    roxOperator = null

    this.showState.viewRef = WeakReference(null)
  }

  override fun requestRender(useQueue: Boolean) {
    // Forwarded only while attached or while a save runs, so a save can still render frames after
    // detach.
    if (attached || editorSaveState.saving) {
      super.requestRender(useQueue)
    }
  }

  override fun onRender() {
    // Reset to default state
    GLES20.glDisable(GLES20.GL_BLEND)
    GLES20.glDisable(GLES20.GL_DITHER)
    GLES20.glDisable(GLES20.GL_CULL_FACE)
    GLES20.glDisable(GLES20.GL_SAMPLE_COVERAGE)
    GLES20.glDisable(GLES20.GL_POLYGON_OFFSET_FILL)
    GLES20.glHint(GLES20.GL_GENERATE_MIPMAP_HINT, GLES20.GL_NICEST)

    GlState.setClearColor(
      backgroundColor[0],
      backgroundColor[1],
      backgroundColor[2],
      backgroundColor[3]
    )

    // Copied once per frame, so the whole frame reads one snapshot even if touch input changes
    // uiSafeTransformation meanwhile.
    glSafeTransformation.set(uiSafeTransformation)

    // Background rendering is only kept while saving
    if (allowBackgroundRender && !editorSaveState.saving) {
      allowBackgroundRender = false
    }

    // Render a frame.
    if (allowBackgroundRender) {
      roxOperator?.render(false)
    } else {
      // PREVIEW_IS_READY is sent only for the first foreground frame because the flag is set
      // before dispatch; PREVIEW_RENDERED follows every foreground frame.
      roxOperator?.render(true)
      with(showState) {
        if (!isPreviewReady) {
          isPreviewReady = true
          dispatchEvent("EditorShowState.PREVIEW_IS_READY", false)
        }
        dispatchEvent("EditorShowState.PREVIEW_RENDERED", false)
      }
    }
  }

  /**
   * Only layers reporting pending changes receive the stage size, unlike onSizeChanged, which
   * resizes every layer. Does nothing while detached.
   */
  fun applyStageSize() {
    if (!attached) {
      return
    }

    layerListSettings.lockRead()
    try {
      layerListSettings.layerSettingsList.forEach { settings ->
        val layer = settings.layerState
        if (layer.hasPendingChanges()) {
          layer.onSizeChanged(stage.width(), stage.height())
        }
      }
    } finally {
      layerListSettings.unlockRead()
    }
  }

  fun invalidateView() {
    super.invalidate()
  }

  fun handleTouchEvent(event: X_2) {
    // Interaction flags of the show state and a delegated boolean of the canvas settings
    val preferTransformEvents = !(canvasSettings.moveSpritesWithoutSelection) && showState.hasFlag(1) && event.pointerCount == 1
    // Requiring no temporary movable layer keeps a second finger from interrupting a layer being
    // moved without selection.
    val startPinch = currentTempMovableLayer == null && showState.hasFlag(2) && event.pointerCount == 2
    val isSelectEvent = showState.hasFlag(4) && event.isTap()
    val isSingleTap = showState.hasFlag(8) && X_2.isDoubleTap

    when {
      // Skip events if they already start a pinch or pan event
      !pinchActive && !singleTouchActive || startPinch || preferTransformEvents -> {
        singleTouchActive = preferTransformEvents
        pinchActive = startPinch
        when {
          isSingleTap -> showState.dispatchEvent("EditorShowState.LAYER_DOUBLE_TAPPED", false)
          isSelectEvent -> handleSpriteSelection(event)
          preferTransformEvents || startPinch -> handleCanvasTransform(event)
          else -> {

            if (event.isCheckpoint) {
              showState.dispatchEvent("EditorShowState.LAYER_TOUCH_START", false)
            }
            // Determined which sprite should be selected
            val selectedSprite = layerListSettings.selectedLayer ?: layerListSettings.activeLayer
            val selectedEvent = selectedSprite?.layerState
              ?.apply {
                layerTouchActive = true
                onTouchStarted(event)
              }
            if (selectedEvent == null) {
              // If there was no sprite selected yet, but it is allowed to sequentially select,
              // then select until the first selected sprite is released again.
              if ((canvasSettings.moveSpritesWithoutSelection) && (event.isCheckpoint || currentTempMovableLayer != null)) {
                currentTempMovableLayer = currentTempMovableLayer ?: findSprite(event)


                currentTempMovableLayer?.let {
                  currentTempMovableLayer = it
                  it.active = true
                  layerTouchActive = true
                  it.layerState.onTouchStarted(event)
                  it.active = false
                }
              }
            }

            if (event.isRelease()) {
              // A history entry is added only when a temporary movable layer was moved; the cache
              // is then cleared.
              if (currentTempMovableLayer != null) {
                stateHandler.getStateOf(HistoryState::class.java).addHistoryEntry(
                  0,
                  LayerListSettings::class.java
                )
              }
              currentTempMovableLayer = null
              showState.dispatchEvent("EditorShowState.LAYER_TOUCH_END", false)
            }
          }
        }
      }
      // If there is an ongoing pinch or pan event just stop an ongoing sprite event
      event.isRelease() -> {
        if (layerTouchActive) {
          layerTouchActive = false
          showState.dispatchEvent("EditorShowState.CANCELED_LAYER_EVENT", false)
        }
        showState.dispatchEvent("EditorShowState.LAYER_TOUCH_END", false)
        singleTouchActive = false
        pinchActive = false
      }
    }

    // Every release resets all three gesture flags, whichever branch ran.
    if (event.isRelease()) {
      layerTouchActive = false
      singleTouchActive = false
      pinchActive = false
    }
  }

  private fun handleCanvasTransform(event: X_2) {
    // Stop an ongoing sprite event
    if (layerTouchActive) {
      layerTouchActive = false
      showState.dispatchEvent("EditorShowState.CANCELED_LAYER_EVENT", false)
    }

    when {
      // Starting a gesture only records the baseline; nothing moves until the next event.
      event.isCheckpoint -> {
        startZoom = zoom
        startOffsetX = offsetX
        startOffsetY = offsetY

      }
      else -> {
        val imageTransform = event.obtainTransformDifference()
        val normalizedTransform = event.screenEvent.obtainTransformDifference()

        val showState = showState

        val imageRect = MultiRect.obtain()
        showState.fillVisibleRect(imageRect)
        val cropRect = transformSettings.getCropRect()

        // Apply the scale of the current zoom step
        zoom = MathUtils.clamp(
          startZoom * normalizedTransform.scale,
          1f,
          30f
        )

        // Scale that fits the crop rect into the visible rect, at least 0.001
        val minScale = max(
          0.001f,
          min(
            imageRect.width() / cropRect.width(),
            imageRect.height() / cropRect.height()
          )
        )
        // Example: visible rect 1000x800 and crop 2000x1000 give minScale min(0.5, 0.8) = 0.5.
        // With startZoom 2 and pinch scale 1.5, zoom is 3 and displayScale is 1.5. Then maxOffsetX
        // = (3000 - 1000) / 2 = 1000 and maxOffsetY = (1500 - 800) / 2 = 350.
        val displayScale = zoom * minScale

        // Calculate moved offset
        val maxOffsetX = max((cropRect.width() * displayScale - imageRect.width()) / 2, 0f)
        val maxOffsetY = max((cropRect.height() * displayScale - imageRect.height()) / 2, 0f)
        // The offset moves opposite to the finger: moving right by 100 lowers offsetX by 100,
        // which raises translationCenter x by 100.
        val translateX = startOffsetX - normalizedTransform.xDiff
        val translateY = startOffsetY - normalizedTransform.yDiff
        // Apply offset as new state
        offsetX = MathUtils.clamp(translateX, -maxOffsetX, maxOffsetX)
        offsetY = MathUtils.clamp(translateY, -maxOffsetY, maxOffsetY)

        // The crop centre is placed at the visible rect's centre, shifted by the clamped offset.
        transformCenter[0] = cropRect.centerX()
        transformCenter[1] = cropRect.centerY()
        translationCenter[0] = imageRect.centerX() - offsetX
        translationCenter[1] = imageRect.centerY() - offsetY

        showState.applyCanvasTransformation(
          displayScale,
          transformCenter,
          translationCenter
        )

        // Recycle surplus objects
        imageTransform.recycle()
        normalizedTransform.recycle()
        cropRect.recycle()
        imageRect.recycle()
      }
    }
  }

  private fun handleSpriteSelection(event: X_2) {
    if (layerTouchActive) {
      layerTouchActive = false
      showState.dispatchEvent("EditorShowState.CANCELED_LAYER_EVENT", false)
    }
    // The topmost hit layer is selected, or null is passed when nothing is hit. Any running layer
    // touch is cancelled first.
    val selectedLayer = findSprite(event)
    layerListSettings.setSelectedLayer(selectedLayer)
  }

  /**
   * Walks from the end of the list, so later entries count as on top, and hidden layers are
   * skipped. Returning inside try still runs the finally block, so the read lock is released.
   */
  private fun findSprite(touchEvent: X_2): AbsLayerSettings? {
    layerListSettings.lockRead()
    try {
      val list = layerListSettings.layerSettingsList
      // Topmost layer first
      for (index in list.size - 1 downTo 0) {
        val settings = list[index]
        if (!settings.layerState.isHidden && settings.layerState.isTouched(touchEvent)) {
          return settings
        }
      }
    } finally {
      layerListSettings.unlockRead()
    }
    return null
  }

  fun resetZoomIfSmall() {
    // Acts only when the show-state scale is below 1.01. It zooms to the crop rect at the current
    // layer scale, then recycles the pooled rect.
    if (!(showState.scale < 1.01f)) return
    val showState = showState
    val transformSettings = showState.transformSettingsLazy.value
    val cropRect = transformSettings.getCropRect(MultiRect.obtain())

    showState.zoomToCropRect(
      cropRect,
      showState.currentLayerScale,
      true
    )

    cropRect.recycle()
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)

    when {
      // Fill the canvas with the background color
      !showState.isPreviewReady -> with(stateHandler.getSettings(LayerListSettings::class.java)) {
        canvas.drawColor(
          Color.argb(
            Math.round(backgroundColor[3] * 255),
            Math.round(backgroundColor[0] * 255),
            Math.round(backgroundColor[1] * 255),
            Math.round(backgroundColor[2] * 255)
          )
        )
      }
    }

    layerListSettings.lockRead()
    try {
      // Only layer states implementing LayerDrawable and ready to draw are painted, in list order,
      // so later entries paint over earlier ones.
      layerListSettings.layerSettingsList.forEach { settings ->
        (settings.layerState as? LayerDrawable)
          ?.takeIf { it.isReadyToDraw }
          ?.drawOnCanvas(canvas)
      }
    } finally {
      layerListSettings.unlockRead()
    }

  }

  override fun onSizeChanged(width: Int, height: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(width, height, oldw, oldh)

    // aspectRatio is fixed by the first size change; 1080x1920 gives 0.5625.
    aspectRatio = if (aspectRatio != Float.MIN_VALUE) {
      aspectRatio
    } else {
      width / height.toFloat()
    }

    stage.set(0, 0, width, height)

    layerListSettings.lockRead()
    try {
      layerListSettings.layerSettingsList
        .forEach { settings ->
          settings.layerState.onSizeChanged(stage.width(), stage.height())
        }
    } finally {
      layerListSettings.unlockRead()
    }
  }

  @SuppressLint("ClickableViewAccessibility")
  override fun onTouchEvent(event: MotionEvent): Boolean {
    // The inverse transform is recycled right after building the event, and the event is recycled
    // in finally even if handling throws. Returning true consumes the event, so the view keeps
    // receiving the rest of the gesture.
    uiSafeTransformation
      .invertCopy()
      .also {
        X_2.obtain(event, it, false).also { detectorEvent ->
          it.recycle()
          try {
            handleTouchEvent(detectorEvent)

          } finally {
            detectorEvent.recycle()

          }
        }

      }

    return true
  }

  override fun equals(other: Any?): Boolean {
    // Any two instances of the same runtime class are equal, and hashCode uses the class too, so
    // the two agree.
    return other != null && this::class.java == other::class.java
  }

  override fun hashCode(): Int {
    return this::class.java.hashCode()
  }
}
