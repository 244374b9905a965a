package ly.img.android.pesdk.backend.model.state.layer

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.editor.layers.LayerVisibilityListener
import app.render.transform.TextDesignOptionsState
import app.text.design.TextLayoutDesign
import kotlin.jvm.JvmField
import kotlin.jvm.JvmOverloads
import ly.img.android.ToolType
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings

open class TextDesignLayerSettings @Keep @JvmOverloads constructor(
    parcel: Parcel? = null
) : SpriteLayerSettings(parcel) {

    final override fun getLayerName(): String = "imgly_tool_text_design_options"

    final override fun getAspectRatio(): Float = 1f

    final override fun isUnique(): Boolean = false

    fun getWantsVersionId(): Boolean = true

    final override fun createState(): LayerVisibilityListener {
        return TextDesignOptionsState(stateHandler!!, this)
    }

    var sizeValue: Double by ImglySettings.ValueDelegate(
        0.75, Double::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf(), null, null, null, null, null
    )

    var padding: Double by ImglySettings.ValueDelegate(
        0.1, Double::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf("TextDesignLayerSettings.PADDING"), null, null, null, null, null
    )

    var isTextDesignInverted: Boolean by ImglySettings.ValueDelegate(
        false, Boolean::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf(), null, null, null, null, null
    )

    /**
     * CLONE_REVERT is used because the design is an object rather than a primitive, unlike the
     * other values here.
     */
    var asset: TextLayoutDesign? by ImglySettings.ValueDelegate<TextLayoutDesign?>(
        null, TextLayoutDesign::class.java, RevertStrategy.CLONE_REVERT, true, arrayOf(), null, null, null, null, null
    )

    var text: String by ImglySettings.ValueDelegate(
        "", String::class.java, RevertStrategy.PRIMITIVE, true, arrayOf(), null, null, null, null, null
    )

    /**
     * Defaults to System.nanoTime() when the settings are created, so each new layer starts with
     * its own seed while a stored value is kept through revert.
     */
    var seed: Long by ImglySettings.ValueDelegate(
        System.nanoTime(), Long::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf(), null, null, null, null, null
    )

    var color: Int by ImglySettings.ValueDelegate(
        -1, Int::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf("TextDesignLayerSettings.COLOR"), null, null, null, null, null
    )

    @JvmField
    var lastSizeValue = -1.0

    @Keep
    constructor(stickerConfig: TextLayoutDesign) : this() {
        // Only this constructor sets a design; the parcel constructor and the no-arg constructor
        // leave it null until it is restored or assigned.
        asset = stickerConfig
    }

    // Fails if no design has been set yet
    val stickerConfig: TextLayoutDesign
        get() = asset!!

    val clampedSizeValue: Double
        get() {
            val value = sizeValue
            // sizeValue itself may hold any number; readers that need a bounded size use this,
            // e.g. 3.0 reads as 2.5 and 0.01 as 0.05.
            return value.coerceIn(MIN_SIZE, MAX_SIZE)
        }

    final override fun getCanvasMode(): Int? = 12

    final override fun isToolEnabled(): Boolean = supports(ToolType.TEXT_DESIGN)

    final override fun resolvePlacement(event: String): String {
        return "TextDesignLayerSettings.$event"
    }

    companion object {
        @JvmField
        val MIN_SIZE = 0.05
        @JvmField
        val MAX_SIZE = 2.5

        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<TextDesignLayerSettings> = object : Parcelable.Creator<TextDesignLayerSettings> {
            // Restores every delegated value from the parcel through the parcel constructor.
            override fun createFromParcel(source: Parcel): TextDesignLayerSettings = TextDesignLayerSettings(source)
            override fun newArray(size: Int): Array<TextDesignLayerSettings?> = arrayOfNulls(size)
        }
    }
}
