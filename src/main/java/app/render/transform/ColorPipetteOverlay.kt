/*
 * Draws a circular color-pipette magnifier over the editor and lets the user move it by touch.
 * Touch handling writes a clamped position into the shared ColorPipetteState, sets its
 * colorSampling flag and invalidates the overlay. drawOnCanvas then reads that position, the color
 * and the bitmap (under colorLock) from the state to draw a filled disc, a circular bitmap view,
 * two rings and a crosshair. pickerRect supplies the bounds every position is clamped to, and
 * isLightColor keeps a hysteresis flag so the ring and crosshair contrast doesn't flip back and
 * forth near mid-grey.
 */
package app.render.transform

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import app.editor.layers.ShowStateLayer
import app.geometry.MultiRect
import kotlin.concurrent.withLock
import kotlin.math.round
import ly.img.android.pesdk.backend.model.state.ColorPipetteState
import ly.img.android.pesdk.backend.model.state.EditorShowState
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.utils.MathUtils
import ly.img.android.pesdk.utils.TransformedMotionEvent

class ColorPipetteOverlay(
    stateHandler: StateHandler
) : ShowStateLayer(stateHandler) {
    /**
     * Drag origin, set to the pipette position at each checkpoint and shifted whenever a drag
     * overshoots the bounds, so the pipette moves again as soon as the finger reverses; e.g. left
     * 0, origin 10, diff -30 gives target -20, origin becomes 30, and a later diff of -25 yields
     * 5.
     */
    private var dragOffsetX = 0F
    private var dragOffsetY = 0F
    /**
     * Time of the last checkpoint, used to detect a quick tap on release.
     */
    private var lastTouchTime = 0L

    private val colorPipetteState = stateHandler.getStateOf(ColorPipetteState::class.java)
    /**
     * Single rect reused by every pickerRect access, so each call overwrites what earlier callers
     * received.
     */
    private val permanentRect = MultiRect.obtainPermanent()
    /**
     * Hysteresis flag returned by isLightColor; it keeps its value between calls.
     */
    private var isDarkColor = false
    private val bitmapPaint = Paint().apply {
        isAntiAlias = true
        isFilterBitmap = true

    }
    /**
     * SRC_IN keeps the bitmap only where the white disc already drawn into the saved layer has
     * coverage, cutting it to a circle.
     */
    private val maskPaint = Paint().apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        isAntiAlias = true
        isFilterBitmap = false

    }
    private val innerPaint = Paint().apply {
        isAntiAlias = true
        isFilterBitmap = true
    }
    private val backgroundPaint = Paint().apply {
        style = Paint.Style.FILL
        color = 0x66FFFFFF

        isAntiAlias = true
        isFilterBitmap = true
    }
    private val crosshairLinePaint = Paint().apply {
        style = Paint.Style.STROKE
        strokeWidth = 2F * density
        isAntiAlias = true
        isFilterBitmap = true
    }
    private val ringPaint = Paint().apply {
        style = Paint.Style.STROKE
        strokeWidth = 1F * density
        isAntiAlias = true
        isFilterBitmap = true
    }

    override fun onShow() {
        super.onShow()

        val boundsRect = pickerRect

        // Zero or negative coordinates count as unset and are left for initPositionIfUnset; only a
        // set position is pulled back inside the current bounds.
        if (colorPipetteState.positionX > 0 && colorPipetteState.positionY > 0) {
            colorPipetteState.setPosition(
                    MathUtils.clamp(colorPipetteState.positionX, boundsRect.left, boundsRect.right),
                    MathUtils.clamp(colorPipetteState.positionY, boundsRect.top, boundsRect.bottom))
        }
    }

    override fun onTouchStarted(event: TransformedMotionEvent) {
        val touchEvent = event.screenEvent
        // Both diff and touchEvent are recycled at the end of this method, so neither may be kept
        // past it.
        val diff = touchEvent.obtainTransformDifference()

        val boundsRect = pickerRect



        // A tap is a release less than 150 ms after the last checkpoint that moved under 20
        // density-scaled pixels; it places the pipette at the touch's start point (current
        // position minus diff), clamped to the bounds.
        if (event.isRelease()
                && DOUBLE_TOUCH_DELTA > System.currentTimeMillis() - lastTouchTime
                && 20 * density > MathUtils.distance(0F, 0F, diff.xDiff, diff.yDiff)
        ) {


            val touchPoints = touchEvent.getScreenPosition()
            colorPipetteState
                    .setPosition(
                            MathUtils.clamp(touchPoints[0] - diff.xDiff, boundsRect.left, boundsRect.right),
                            MathUtils.clamp(touchPoints[1] - diff.yDiff, boundsRect.top, boundsRect.bottom)
                    )
        } else if (event.isCheckpoint) {
            // Gesture checkpoint: record the time and take the current position as the new drag
            // origin.
            lastTouchTime = System.currentTimeMillis()
            dragOffsetX = colorPipetteState.positionX
            dragOffsetY = colorPipetteState.positionY

        } else {
            var targetX = dragOffsetX + diff.xDiff
            var targetY = dragOffsetY + diff.yDiff

            if (boundsRect.left > targetX) {
                dragOffsetX += (boundsRect.left - targetX)
                targetX = boundsRect.left
            }
            if (boundsRect.right < targetX) {
                dragOffsetX += (boundsRect.right - targetX)
                targetX = boundsRect.right
            }

            if (boundsRect.top > targetY) {
                dragOffsetY += (boundsRect.top - targetY)
                targetY = boundsRect.top
            }
            if (boundsRect.bottom < targetY) {
                dragOffsetY += (boundsRect.bottom - targetY)
                targetY = boundsRect.bottom
            }


            // Each move goes only halfway from the current position to the clamped target,
            // smoothing motion; e.g. target 100 and current 60 give 80.
            colorPipetteState.setPosition(
                    targetX * 0.5f + colorPipetteState.positionX * 0.5f,
                    targetY * 0.5f + colorPipetteState.positionY * 0.5f
            )

        }

        // Request a new color sample for the updated position.
        colorPipetteState.colorSampling.set(true)


        diff.recycle()
        touchEvent.recycle()

        invalidateOverlay()
    }


    override fun onTouchMoved(event: TransformedMotionEvent) = false

    override fun drawOnCanvas(canvas: Canvas) {
        colorPipetteState.run {
            if (!isSelected()) return
            // Radii in pixels; at density 2 the bitmap disc has radius 90 and the outer disc 106.
            val pickerWidth = 45 * density
            val bgWidth = 53 * density


            val bounds = MultiRect.obtainWith(
                    -pickerWidth, -pickerWidth,
                    pickerWidth, pickerWidth
            )
            bounds.moveInside(
                    positionX - bounds.width() / 2,
                    positionY - bounds.height() / 2
            )
            bounds.applyAspect(null)



            // The outer disc of radius bgWidth is filled with the state's color before the bitmap
            // layer is drawn.
            backgroundPaint.color = color
            canvas.drawCircle(
                    bounds.centerX(),
                    bounds.centerY(),
                    bgWidth,
                    backgroundPaint
            )

            // The order saveLayer, white disc, masked bitmap, restore matters: SRC_IN needs the
            // disc in the same layer, and restore composites the clipped result onto the canvas.
            canvas.saveLayer(bounds, bitmapPaint, Canvas.ALL_SAVE_FLAG)
            canvas.drawCircle(
                    bounds.centerX(), bounds.centerY(), pickerWidth, innerPaint.apply {
                color = Color.WHITE
            }
            )

            // The bitmap is read under the state's colorLock; while it is null the plain white
            // disc stays visible.
            colorLock.withLock {
                // Draw the bitmap if it has been created
                bitmap?.let {
                    canvas.drawBitmap(it, null, bounds, maskPaint)
                }
            }
            canvas.restore()

            canvas.drawCircle(
                    bounds.centerX(),
                    bounds.centerY(),
                    pickerWidth,
                    ringPaint.apply {
                        // Rings use a dark tint while isLightColor is true and a light tint
                        // otherwise, for contrast with the sampled color.
                        color = if (isLightColor) 0x29000000 else 0x29FFFFFF

                    }
            )
            canvas.drawCircle(
                    bounds.centerX(),
                    bounds.centerY(),
                    bgWidth,
                    ringPaint.apply {
                        color = if (isLightColor) 0x29000000 else 0x29FFFFFF
                    }
            )


            // Four arms of crosshairLength start crosshairGap from the center, leaving the center
            // clear; at density 2 each arm runs from 4 to 10 px out.
            val crosshairLength = 3 * density
            val crosshairGap = 2 * density

            canvas.drawLine(
                    bounds.centerX(),
                    bounds.centerY() - crosshairGap,
                    bounds.centerX(),
                    bounds.centerY() - (crosshairLength + crosshairGap),
                    crosshairPaint
            )
            canvas.drawLine(
                    bounds.centerX(),
                    bounds.centerY() + crosshairGap,
                    bounds.centerX(),
                    bounds.centerY() + (crosshairLength + crosshairGap),
                    crosshairPaint
            )

            canvas.drawLine(
                    bounds.centerX() - crosshairGap,
                    bounds.centerY(),
                    bounds.centerX() - (crosshairLength + crosshairGap),
                    bounds.centerY(),
                    crosshairPaint
            )
            canvas.drawLine(
                    bounds.centerX() + crosshairGap,
                    bounds.centerY(),
                    bounds.centerX() + (crosshairLength + crosshairGap),
                    bounds.centerY(),
                    crosshairPaint
            )


            // Return the pooled rect obtained above.
            bounds.recycle()
        }
    }

    val crosshairPaint: Paint
        get() {
            // The stroke color is reset on every access so it follows the current isLightColor
            // result.
            crosshairLinePaint.color = if (isLightColor) 0x66000000 else 0x66FFFFFF

            return crosshairLinePaint
        }

    override fun fillBounds(bounds: Rect) {

    }

    val pickerRect: MultiRect
        get() {
            // Each access rewrites permanentRect from the show state and transformation, pulls
            // bottom and right in by one pixel, then rounds all edges; e.g. right 1080.4 becomes
            // 1079.4, then 1079.
            val showState = getEditorShowState()
            val trans = transformState
            showState.setTransformation(permanentRect, trans)
            permanentRect.apply {
                clampBottom(bottom - 1F)
                clampRight(right - 1F)
                left = Math.round(left).toFloat()
                top = Math.round(top).toFloat()
                right = Math.round(right).toFloat()
                bottom = Math.round(bottom).toFloat()
            }
            return permanentRect
        }

    val isLightColor: Boolean
        get() {
            val colorState = colorPipetteState

            // Relative luminance weights (Rec. 709)
            val Kr = 0.2126f
            val Kg = 0.7152f
            val Kb = 0.0722f
            val Y = (Kr * Color.red(colorState.pickedColor)
                    + Kg * Color.green(colorState.pickedColor)
                    + Kb * Color.blue(colorState.pickedColor))
            // Luminance scaled to 0..1; pure red gives 54.2, rounded to 54, so about 0.21.
            val y = round(Y) / 255
            val grey = y

            // The flag turns on above 0.7 and off below 0.3; values in between keep the previous
            // state, so a mid-grey like 128 (about 0.5) never toggles it.
            if (!isDarkColor && grey > 0.7) {
                isDarkColor = true
            } else if (isDarkColor && grey < 0.3) {
                isDarkColor = false
            }
            return isDarkColor
        }

    fun initPositionIfUnset(editorShowState : EditorShowState) {
        val colorPipetteSettings = colorPipetteState
        // A position counts as unset if either coordinate is not above zero, NaN included; it is
        // then centered in the editor's visible rect.
        if (!(colorPipetteSettings.positionX > 0) || !(colorPipetteSettings.positionY > 0)) {
            val maxBound = MultiRect.obtain()
            editorShowState.fillVisibleRect(maxBound)
            colorPipetteSettings.setPosition(
                    maxBound.centerX(),
                    maxBound.centerY()
            )
            maxBound.recycle()
        }
    }


    companion object {
        /**
         * Maximum time in milliseconds between checkpoint and release for a tap.
         */
        private const val DOUBLE_TOUCH_DELTA = 150L
    }
}
