package ly.img.android.pesdk.backend.model.state.layer

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.editor.layers.LayerVisibilityListener
import app.render.transform.TextLayerStandIn
import app.model2.TextConfig
import kotlin.jvm.JvmField
import kotlin.jvm.JvmOverloads
import ly.img.android.ToolType
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings
import ly.img.android.pesdk.utils.MathUtils

open class TextLayerSettings @Keep @JvmOverloads constructor(
    parcel: Parcel? = null
) : SpriteLayerSettings(parcel) {

    final override fun getLayerName(): String = "imgly_tool_text_options"

    final override fun getAspectRatio(): Float = 1f

    final override fun isUnique(): Boolean = false

    fun getWantsVersionId(): Boolean = true

    final override fun createState(): LayerVisibilityListener {
        // The settings must already be attached to a state handler, or the !! throws.
        return TextLayerStandIn(stateHandler!!, this)
    }

    var stickerTextSizeValue: Double by ImglySettings.ValueDelegate(
        0.05, Double::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf(), null, null, null, null, null
    )
    var stickerWidthValue: Double by ImglySettings.ValueDelegate(
        -1.0, Double::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf(), null, null, null, null, null
    )
    var stickerConfig: TextConfig by ImglySettings.ValueDelegate(
        TextConfig.EMPTY, TextConfig::class.java, RevertStrategy.CLONE_REVERT, true, arrayOf("TextLayerSettings.CONFIG"), null, null, null, null, null
    )

    @Keep
    constructor(stickerConfig: TextConfig) : this() {
        this.stickerConfig = stickerConfig
    }

    final override fun getCanvasMode(): Int? = 12

    final override fun isToolEnabled(): Boolean = supports(ToolType.TEXT)

    final override fun resolvePlacement(event: String): String {
        // Prefixes any event name, so "POSITION" becomes "TextLayerSettings.POSITION".
        return "TextLayerSettings.$event"
    }

    fun applyTransform(xPos: Double, yPos: Double, textScale: Double, widthScale: Double, rotation: Float) {
        // Update the position and rotation
        hasInitialPosition = true
        normalizedXValue = xPos
        normalizedYValue = yPos
        rotationValue = rotation

        // Clamping happens only when the size changes. For example, with textScale 2.0 and
        // widthScale 0.4, the size clamps to 1.5 and TEXT_SIZE fires.
        if (stickerTextSizeValue != textScale) {
            stickerTextSizeValue = MathUtils.clamp(textScale, MIN_SCALE, MAX_SCALE)
            dispatchEvent("TextLayerSettings.TEXT_SIZE", false)
        }
        // Rescales the width by clamped size over requested size, so the example width becomes 1.5
        // / 2.0 * 0.4 = 0.3.
        stickerWidthValue = stickerTextSizeValue.div(textScale).times(widthScale)

        // These events fire only after every value is written, so listeners read a consistent
        // state.
        dispatchEvent("TextLayerSettings.SpriteLayer.POSITION", false)
        dispatchEvent("TextLayerSettings.BOUNDING_BOX", false)
        dispatchEvent("TextLayerSettings.SpriteLayer.PLACEMENT_INVALID", false)
    }

    companion object {
        /**
         * Lower and upper bounds for the clamp in applyTransform.
         */
        @JvmField
        val MIN_SCALE = 0.01

        @JvmField
        val MAX_SCALE = 1.5

        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<TextLayerSettings> = object : Parcelable.Creator<TextLayerSettings> {
            // Restores the settings through the parcel constructor.
            override fun createFromParcel(source: Parcel): TextLayerSettings = TextLayerSettings(source)
            override fun newArray(size: Int): Array<TextLayerSettings?> = arrayOfNulls(size)
        }
    }
}
