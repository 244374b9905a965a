/*
 * Holds a sprite layer's placement, time window and color adjustments as ValueDelegate settings,
 * and combines the color values into one cached ColorMatrix. buildColorMatrix rebuilds that matrix
 * only while colorMatrixDirty is set. The flag starts true and is set again by onSaveState.
 * Changes are announced through notifyChanged. It dispatches the given event name and, if the
 * subclass's resolvePlacement maps that name to a different one, the mapped name as well.
 */
package ly.img.android.pesdk.backend.model.state.layer

import android.graphics.Color
import android.graphics.ColorMatrix
import android.os.Parcel
import java.util.concurrent.atomic.AtomicBoolean
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.AbsLayerSettings
import ly.img.android.pesdk.backend.model.state.manager.Settings
import ly.img.android.pesdk.utils.ColorMatrixFactory

abstract class SpriteLayerSettings @JvmOverloads constructor(
    parcel: Parcel? = null
) : AbsLayerSettings(parcel) {

    internal val normalizedXValueSetting = ValueDelegate(0.5)
    var normalizedXValue by normalizedXValueSetting

    internal val normalizedYValueSetting = ValueDelegate(0.5)
    var normalizedYValue by normalizedYValueSetting

    internal val rotationValueSetting = ValueDelegate(0f)
    var rotationValue by rotationValueSetting

    internal val hasInitialPositionSetting = ValueDelegate(false, RevertStrategy.PRIMITIVE, false)
    var hasInitialPosition by hasInitialPositionSetting

    /**
     * A nonzero solid color paints the sprite in that color in buildColorMatrix and takes
     * precedence over colorizeColorValue; 0 turns it off.
     */
    internal val solidColorValueSetting = ValueDelegate(0x0000_0000)
    var solidColorValue by solidColorValueSetting

    /**
     * A nonzero colorize color tints the desaturated sprite; it is used only when solidColorValue
     * is 0.
     */
    internal val colorizeColorValueSetting = ValueDelegate(0x0000_0000)
    var colorizeColorValue by colorizeColorValueSetting

    /**
     * Starts true, so the first buildColorMatrix call builds the matrix; compareAndSet lets only
     * one caller rebuild for each time the flag is set.
     */
    private val colorMatrixDirty = AtomicBoolean(true)
    /**
     * buildColorMatrix resets and refills this same instance rather than storing a new matrix.
     */
    internal val colorMatrixValueSetting = ValueDelegate(ColorMatrix())
    var colorMatrixValue by colorMatrixValueSetting

    internal val opacityValueSetting = ValueDelegate(1f)
    var opacityValue by opacityValueSetting

    /**
     * Contrast, brightness and saturation are offsets around 0; saturation is passed as value + 1,
     * so 0 leaves colors unchanged and -1 gives gray.
     */
    internal val contrastValueSetting = ValueDelegate(0f)
    var contrastValue by contrastValueSetting

    internal val brightnessValueSetting = ValueDelegate(0f)
    var brightnessValue by brightnessValueSetting

    internal val saturationValueSetting = ValueDelegate(0f)
    var saturationValue by saturationValueSetting

    internal val horizontalMirroredSetting = ValueDelegate(false)
    var horizontalMirrored by horizontalMirroredSetting

    internal val startTimeInNanoSetting = ValueDelegate<Long>(0, events = arrayOf("SpriteLayer.START_TIME"))
    var startTimeInNano by startTimeInNanoSetting

    internal val endTimeInNanoValueSetting = ValueDelegate<Long>(-1, events = arrayOf("SpriteLayer.END_TIME"))
    var endTimeInNanoValue by endTimeInNanoValueSetting
    /**
     * Values of 0 or below, including the default -1, mean no end and return Long.MAX_VALUE / 2; a
     * value such as 5_000_000_000 is returned unchanged.
     */
    fun getEndTimeInNano(): Long {
        return endTimeInNanoValue.takeIf { it > 0 } ?: (Long.MAX_VALUE / 2)
    }

    /**
     * Marks the color matrix for rebuilding on every state save; final, so subclasses cannot
     * override it.
     */
    final override fun onSaveState(saveState: Settings.SaveState) {
        super.onSaveState(saveState)
        colorMatrixDirty.set(true)
    }

    fun notifyChanged(placement: String) {
        dispatchEvent(placement, false)
        val nextPlacement = resolvePlacement(placement)
        if (nextPlacement != placement) {
            dispatchEvent(nextPlacement, false)
        }
    }

    /**
     * Whatever name this returns is dispatched by notifyChanged too; returning the input unchanged
     * sends only one event.
     */
    abstract fun resolvePlacement(placement: String): String

    fun flipHorizontal() {
        horizontalMirrored = !horizontalMirrored

        notifyChanged("SpriteLayer.FLIP_HORIZONTAL")
        notifyChanged("SpriteLayer.PLACEMENT_INVALID")
    }

    /**
     * Rotating by 180 degrees plus a horizontal mirror together give a vertical mirror.
     */
    fun flipVertical() {
        // Wraps with %, so 270 becomes 90, but a negative value stays negative: -270 becomes -90.
        rotationValue = (rotationValue + 180) % 360
        horizontalMirrored = !horizontalMirrored

        notifyChanged("SpriteLayer.FLIP_VERTICAL")
        notifyChanged("SpriteLayer.PLACEMENT_INVALID")
    }

    /**
     * Applies the steps in order (tint, saturation, contrast, brightness, opacity), since
     * postConcat puts each new matrix after the earlier ones.
     */
    fun buildColorMatrix(): ColorMatrix {
        if (colorMatrixDirty.compareAndSet(true, false)) {
            val colorMatrixDest = colorMatrixValue
            colorMatrixDest.reset()

            // RGB output comes from the constant column, and alpha is scaled by the color's alpha;
            // for 0x80FF0000, RGB becomes 255,0,0 and alpha is multiplied by 128/255 ≈ 0.5.
            if (solidColorValue != 0x0) {
                val red = Color.red(solidColorValue).toFloat()
                val green = Color.green(solidColorValue).toFloat()
                val blue = Color.blue(solidColorValue).toFloat()
                val alpha = Color.alpha(solidColorValue) / 255f

                colorMatrixDest.postConcat(ColorMatrix().apply {
                    setSaturation(0f)
                    postConcat(
                        ColorMatrix(
                            floatArrayOf(
                                0f, 0f, 0f, 0f, red,
                                0f, 0f, 0f, 0f, green,
                                0f, 0f, 0f, 0f, blue,
                                0f, 0f, 0f, alpha, 0f
                            )
                        )
                    )
                })
            } else if (colorizeColorValue != 0x0) {
                // Components are scaled to 0–1 to multiply the gray; 0xFFFF8000 keeps red, roughly
                // halves green and removes blue.
                val redScale = Color.red(colorizeColorValue) / 255f
                val greenScale = Color.green(colorizeColorValue) / 255f
                val blueScale = Color.blue(colorizeColorValue) / 255f
                val alphaScale = Color.alpha(colorizeColorValue) / 255f

                colorMatrixDest.postConcat(ColorMatrix().apply {
                    setSaturation(0f)
                    postConcat(
                        ColorMatrix(
                            floatArrayOf(
                                redScale, 0f, 0f, 0f, 0f,
                                0f, greenScale, 0f, 0f, 0f,
                                0f, 0f, blueScale, 0f, 0f,
                                0f, 0f, 0f, alphaScale, 0f
                            )
                        )
                    )
                })
            }
            colorMatrixDest.postConcat(ColorMatrix().apply { setSaturation(saturationValue + 1f) })
            colorMatrixDest.postConcat(ColorMatrixFactory.contrastColorMatrix(contrastValue))
            colorMatrixDest.postConcat(ColorMatrixFactory.brightnessColorMatrix(brightnessValue))

            // The last row multiplies alpha by opacityValue, so 0.5 halves it.
            colorMatrixDest.postConcat(
                ColorMatrix(
                    floatArrayOf(
                        1f, 0f, 0f, 0f, 1f,
                        0f, 1f, 0f, 0f, 1f,
                        0f, 0f, 1f, 0f, 1f,
                        0f, 0f, 0f, opacityValue, 0f
                    )
                )
            )

            // Sent only when the matrix was actually rebuilt.
            notifyChanged("SpriteLayer.COLOR_FILTER")
        }
        // The same instance is returned every time, so holders of it see later rebuilds in place.
        return colorMatrixValue
    }
}
