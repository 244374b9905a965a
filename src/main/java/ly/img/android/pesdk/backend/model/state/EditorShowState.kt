package ly.img.android.pesdk.backend.model.state

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Rect
import android.view.View
import app.geometry.MultiRect
import app.geometry.Transformation
import ly.img.android.pesdk.backend.decoder.ImageFileFormat
import ly.img.android.pesdk.backend.model.state.manager.ImglyState
import ly.img.android.pesdk.utils.ThreadUtils
import java.lang.ref.WeakReference
import kotlin.math.max
import kotlin.math.min

/**
 * This Class contains the ShowSate for the editor.
 */
@Suppress("unused")
class EditorShowState : ImglyState() {
  /**
   * Get or set the layer canvas view.
   */
  var viewRef = WeakReference<View?>(null)

  /**
   * Current transformation of the canvas.
   */
  private var canvasTransformation: Transformation? = null

  /**
   * The current animation from a value to another.
   */
  private var animator: ValueAnimator? = null

  /**
   * The listener on the [animator].
   */
  private val animatorListener = TransformAnimatorListener()

  /**
   * The drawable Rectangle on UI will be limited to that
   */
  var maxHeight = -1

  /**
   * The crop rect to display the image in.
   */
  private val cropRect: MultiRect = MultiRect.obtainSized(1F, 1F)

  /**
   * The current view size.
   */
  @JvmField
  val screenRect = Rect()

  /**
   * A scratch Rect that could be used reuse a object.
   */
  private val scratchRect = Rect()

  /**
   * The image Rect of the current.
   */
  private var imageRect: Rect = Rect(0, 0, 1, 1)

  /**
   * Write the crop rect, transformed by the given transformation, into [rect].
   *
   * @param rect the rect to write into.
   * @param transformation the transformation to apply.
   */
  fun setTransformation(rect: MultiRect, transformation: Transformation) {
    getStateOf(TransformSettings::class.java).transformCropRect(rect, transformation)
  }

  /**
   * Fill the current visible crop.
   *
   * @param rect the rect to fill with the current visible crop.
   */
  fun fillVisibleRect(rect: MultiRect) {
    // Starts from the full view size; the visible area never extends below the screen bottom.
    rect.set(screenRect)

    // A maxHeight of zero or below means no limit, and the default is -1.
    if (maxHeight > 0) {
      rect.clampBottom(min(screenRect.bottom, maxHeight).toFloat())
    }

    // Moves the rect to the origin so it is in view-local coordinates whatever the screen offset.
    rect.offsetTo(0f, 0f)
  }

  /**
   * Used internal to set flags.
   */
  var enabledFlags: Int
    get() = canvasMode
    set(value) {
      canvasMode = value
    }

  /**
   * The canvas interactions the active layer allows (the flags that [hasFlag] tests).
   */
  @JvmField
  var canvasMode = 15

  /**
   * Check if a flag exist.
   *
   * @param flag the flag to test
   *
   * @return `true` if the requested flag exist on the list of active flags. Otherwise `false`.
   */
  fun hasFlag(flag: Int) = (enabledFlags and flag) == flag

  /**
   * This method is called if a new Image is loaded.
   *
   * @param loadState The [LoadState] that contains information of the loaded Image.
   *
   * @see LoadState
   */
  fun onImageLoaded(loadState: LoadState) {
    // An image of zero size cannot be fitted, so the previous image rect and crop are kept.
    if (loadState.imageSize.isZero()) {
      return
    }

    isPngImage = loadState.imageFormat == ImageFileFormat.PNG
    imageRect = Rect(0, 0, loadState.imageSize.width, loadState.imageSize.height)
    cropRect.set(getImageRect())

    // Listeners of IMAGE_RECT are told before the zoom runs, because the zoom is only posted to
    // the main thread.
    dispatchEvent("EditorShowState.IMAGE_RECT", false)

    // Before the view is measured the screen rect is empty, and fitting would divide by zero width
    // or height.
    if (screenRect.width() <= 0 || screenRect.height() <= 0) {
      return
    }

    // The zoom touches the canvas transformation and can start an animator, so it runs on the main
    // thread.
    ThreadUtils.runOnMainThread(object : ThreadUtils.MainThreadRunnable() {
      override fun run() {
        val rect = MultiRect.obtain()
        transformCropRect(rect).let {
          // Not animated, so a newly loaded image appears fitted at once.
          zoomToCropRect(it, currentLayerScale, false)
          it.recycle()
        }
      }
    })
  }

  /**
   * Returns the crop rect, transformed by the current canvas transformation.
   *
   * @return a new [MultiRect] with the transformed crop rect.
   */
  fun getTransformedCropRect(): MultiRect = getCanvasTransformation().let {
    // getCanvasTransformation returns a fresh object on every call, so it is recycled here even if
    // the transform throws.
    try {
      getStateOf(TransformSettings::class.java).run {
        MultiRect.obtain().apply { transformCropRect(this, it) }
      }
    } finally {
      it.recycle()
    }
  }

  /**
   * Lazy loaded [TransformSettings] [ImglySettings] instance.
   */
  val transformSettingsLazy: Lazy<TransformSettings> = lazy { getStateOf(TransformSettings::class.java) }

  /**
   * Lazy loaded [LoadState] [ImglySettings] instance.
   */
  private val loadStateLazy: Lazy<LoadState> = lazy { getStateOf(LoadState::class.java) }

  /**
   * Get or build a [Transformation] based on [TransformSettings] and a scale factor to
   * transform the canvas.
   */
  fun getCanvasTransformation(): Transformation {
    var canvasTransformation = canvasTransformation
    if (canvasTransformation == null) {
      // Created once and kept as permanent, because it is mutated in place by zooms and animation
      // updates.
      canvasTransformation = Transformation.obtainPermanent().apply { reset() }
      this.canvasTransformation = canvasTransformation
      // On first use the canvas is fitted to the current crop, so callers never see an identity
      // mapping.
      resetCropRect(transformSettingsLazy.value)
    }

    // Returns a new combined transformation, settings first and then canvas; the caller must
    // recycle it.
    return transformSettingsLazy.value.getTransformation()
        .apply { postConcat(canvasTransformation) }
  }

  /**
   * @param cropRect the settings whose crop rect is zoomed to.
   */
  fun resetCropRect(cropRect: TransformSettings) {
    cropRect.getCropRect().let {
      zoomToCropRect(it, currentLayerScale, false)
      it.recycle()
    }
  }

  /**
   * Set the given transformation.
   */
  fun applyCanvasTransformation(
      value: Float, sourcePos: FloatArray,
      destinationPos: FloatArray
  ) {
    // Any running zoom animation is stopped first, so its update callbacks cannot overwrite this
    // mapping.
    animator?.cancel()

    scale = value
    canvasTransformation?.setRectMapping(value, sourcePos, destinationPos)

    dispatchEvent("EditorShowState.TRANSFORMATION", false)
  }

  /**
   * The current scale of the canvas
   */
  var scale = 1F
    private set

  /**
   * Position of the center as source and target.
   */
  private val sourcePos = FloatArray(2)

  /**
   * Position of the center as source and target.
   */
  private val destinationPos = FloatArray(2)

  /**
   * Zoom to a given crop rectangle.
   *
   * @param cropRect the rect that is requested to zoom to.
   * @param keepAspectRatio the scale of the selected layer.
   * @param animate if the transformation should be animated.
   */
  internal fun zoomToCropRect(cropRect: MultiRect, keepAspectRatio: Float, animate: Boolean) {
    // Uses the same visible area as fillVisibleRect, with the maxHeight clamp and origin offset.
    scratchRect.apply {
      set(screenRect)

      if (maxHeight > 0) {
        bottom = min(screenRect.bottom, maxHeight)
      }

      offsetTo(0, 0)
    }

    // Fits the crop inside the visible area. For example, a 1000x800 view and a 500x200 crop at
    // ratio 1 give min(2, 4) = 2. The 0.0001 floor keeps the scale above zero.
    val scaleFactor =
        max(
            min(
                scratchRect.width() / (cropRect.width() * keepAspectRatio),
                scratchRect.height() / (cropRect.height() * keepAspectRatio)),
            0.0001f)

    // The crop centre is mapped onto the centre of the visible area.
    sourcePos[0] = cropRect.centerX()
    sourcePos[1] = cropRect.centerY()

    destinationPos[0] = scratchRect.centerX().toFloat()
    destinationPos[1] = scratchRect.centerY().toFloat()

    if (animate) {
      animator?.cancel()

      // The start value is copied from the live transformation, because onValueAnimationUpdate
      // keeps overwriting that object.
      val canvasTransformation = canvasTransformation

      val copyFrom = Transformation.obtain()
      copyFrom.set(canvasTransformation)
      val copyTo = Transformation.obtain()
      copyTo.setRectMapping(scaleFactor, sourcePos, destinationPos)

      val animator = animator
      // One animator is reused, with only its start and end values replaced, so listeners are
      // added only once.
      if (animator == null) {
        this.animator =
            ValueAnimator
                .ofObject(Transformation.EVALUATOR, copyFrom, copyTo)
                .apply {
                  addUpdateListener { va: ValueAnimator -> onValueAnimationUpdate(va) }
                  addListener(animatorListener)
                }
      } else {
        animator.setObjectValues(copyFrom, copyTo)
      }

      // The listener keeps its own copy of the target, since the shared arrays may change before
      // the animation ends.
      animatorListener.apply {
        cancelled = false
        scaleValue = scaleFactor

        this@EditorShowState.sourcePos.copyInto(this.sourcePos)
        this@EditorShowState.destinationPos.copyInto(this.destinationPos)
      }

      this.animator?.run {
        // Starts 200 ms late and runs for 500 ms.
        startDelay = 200
        duration = 500
        start()
      }
    } else {
      // Without animation the mapping is applied at once and a TRANSFORMATION notification is
      // sent.
      applyCanvasTransformation(scaleFactor, sourcePos, destinationPos)
    }
  }

  /**
   * Transform the given [MultiRect] by the [TransformSettings].
   *
   * @param recycle the rect to reuse.
   * @return a [MultiRect] that is transformed by the [TransformSettings].
   */
  fun transformCropRect(recycle: MultiRect): MultiRect = getStateOf(TransformSettings::class.java).getCropRect(recycle)

  /**
   * Return the current [Rect] of the Image.
   *
   * @return the current [Rect] of the Image.
   */
  fun getImageRect(): Rect {
    // A width of 1 or less is the placeholder. It is filled from LoadState only off the main
    // thread.
    if (imageRect.width() <= 1 && !ThreadUtils.isMainThread()) {
      imageRect = Rect(0, 0, loadStateLazy.value.imageSize.width, loadStateLazy.value.imageSize.height)
    }
    return imageRect
  }

  /**
   * Transformation for animation.
   */
  private fun onValueAnimationUpdate(va: ValueAnimator) {
    // Each animation frame writes into the permanent transformation. Nothing happens before it
    // exists.
    canvasTransformation?.let {
      val transf = va.animatedValue as Transformation
      it.set(transf)
      dispatchEvent("EditorShowState.TRANSFORMATION", false)
    }
  }

  /**
   * This listener will apply the final transformation to the transformation matrix.
   *
   * @see applyCanvasTransformation
   */
  inner class TransformAnimatorListener : Animator.AnimatorListener {
    var cancelled = false
    var scaleValue = 0f
    val sourcePos = floatArrayOf(0f, 0f)
    val destinationPos = floatArrayOf(0f, 0f)

    override fun onAnimationStart(animation: Animator) {
      // Clears a cancel flag left by an earlier run of the reused animator.
      cancelled = false
    }

    override fun onAnimationEnd(animation: Animator) {
      // A cancelled animation must not snap to its old target. Only a natural end applies the
      // exact final mapping.
      if (!cancelled) {
        applyCanvasTransformation(scaleValue, sourcePos, destinationPos)
      }
    }

    override fun onAnimationCancel(animation: Animator) {
      // Cancellation is followed by onAnimationEnd, so the flag set here makes that end callback
      // do nothing.
      cancelled = true
    }

    override fun onAnimationRepeat(animation: Animator) {}
  }

  /**
   * Return the current scale of the selected layer. If no layer selected 1 will returned.
   *
   * @return the current scale of the selected layer. If no layer selected 1 will returned.
   */
  val currentLayerScale: Float
    get() = getStateOf(LayerListSettings::class.java).selectedLayer?.aspectRatio ?: 1f

  /**
   * This flag is set if the loaded image is a PNG image.
   *
   * @default false.
   */
  var isPngImage = false
    private set

  /**
   * A helper flag.
   *
   * @default false.
   */
  var isTransforming = false
    private set

  /**
   * A helper flag.
   *
   * @default false.
   */
  var isRevertPending = false
    private set

  /**
   * A helper flag.
   *
   * @default false.
   */
  var isLocked = false

  /**
   * A helper flag.
   *
   * @default false.
   */
  var isDirty = false

  /** Set once the canvas has rendered its first preview frame. */
  var isPreviewReady = false

  /** Set once the editor activity is created, before IS_READY is dispatched. */
  var isReady = false

  /** Set once the export's result is handed to the editor activity. */
  var isExported = false

  /** Whether the editor activity is resumed. */
  var isResumed = false

}
