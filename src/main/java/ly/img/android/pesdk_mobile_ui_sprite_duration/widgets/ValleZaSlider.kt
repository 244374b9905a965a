/*
 * Extends TrimSlider so that it edits the time range of the sprite layer taken from
 * layerSettings.r. The state objects are resolved lazily through getter objects. The init block
 * sets the visible time bounds from trimSettings L() and G() and fills the slider's get and set
 * callbacks with valleza helper objects built around this slider. Those helpers reach back into
 * the slider through the companion's accessors, and the time labels are shifted by L().
 */
package ly.img.android.pesdk_mobile_ui_sprite_duration.widgets

import valleza.LayerListSettingsGetter
import valleza.SeekOnDragLambda
import valleza.SpriteEndSetter
import valleza.SpriteEndTimeProvider
import valleza.SpriteMinDurationProvider
import valleza.SpriteRangeSetter
import valleza.SpriteStartSetter
import valleza.TrimEndDragHandler
import valleza.TrimSettingsGetter
import valleza.TrimStateHandleGetter
import valleza.VideoStateGetter

import android.content.Context
import android.util.AttributeSet

import kotlin.jvm.JvmOverloads

import ly.img.android.pesdk.backend.model.state.LayerListSettings
import ly.img.android.pesdk.backend.model.state.TrimSettings
import ly.img.android.pesdk.backend.model.state.VideoState
import ly.img.android.pesdk.backend.model.state.layer.SpriteLayerSettings
import ly.img.android.pesdk.ui.widgets.TrimSlider

open class ValleZaSlider @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TrimSlider(context, attrs, 0) {

    /**
     * Must stay above the init block: Kotlin runs initializers in declaration order, and init
     * reads trimSettings, which would fail if its delegate had not been assigned yet.
     */
    private val layerSettings: LayerListSettings by lazy(LayerListSettingsGetter(this))
    private val trimSettings: TrimSettings by lazy(TrimSettingsGetter(this))
    private val videoState: VideoState by lazy(VideoStateGetter(this))

    init {
        checkLimits = false

        themeReader.d(2, false)
        themeReader.d(10, true)
        themeReader.d(4, true)
        themeReader.d(5, false)

        // Both bounds are read once, at construction; later changes to trimSettings do not reach
        // these fields through this code.
        minVisibleTimeInNano = trimSettings.L()
        maxVisibleTimeInNano = trimSettings.G()
        getStartTimeInNanoseconds = SpriteMinDurationProvider(this)
        setStartTimeInNanoseconds = SpriteStartSetter(this)
        getCurrentTimeInNanoseconds = TrimStateHandleGetter(this)
        setCurrentTimeInNanoseconds = SeekOnDragLambda(this)
        getEndTimeInNanoseconds = SpriteEndTimeProvider(this)
        setStartAndDuration = SpriteRangeSetter(this)
        setEndTimeInNanoseconds = SpriteEndSetter(this)
        onSeekDone = TrimEndDragHandler(this)
    }

    /**
     * Null when layerSettings.r is not a SpriteLayerSettings, including when it is null; it has no
     * backing field, so it is evaluated again on each access.
     */
    private val spriteTrimSettings get() = layerSettings.r as? SpriteLayerSettings

    /**
     * Example: with L() at 2,000,000,000 ns and nano at 5,000,000,000, super.m formats
     * 3,000,000,000. Final, so subclasses keep this offset.
     */
    final override fun m(nano: Long): String {
        // Time labels are shown relative to the start of the trim range
        val correctedTime = nano - trimSettings.L()
        return super.m(correctedTime)
    }

    companion object {
        /**
         * Accessors used by the slider's time callbacks.
         */
        @JvmStatic
        fun getSpriteTrimSettingsOf(valleZaTimeSlider: ValleZaSlider): SpriteLayerSettings? =
            valleZaTimeSlider.spriteTrimSettings

        /**
         * Calling these runs the lazy initializer on first use if nothing has accessed the
         * property yet.
         */
        @JvmStatic
        fun getTrimSettingsOf(valleZaTimeSlider: ValleZaSlider): TrimSettings =
            valleZaTimeSlider.trimSettings

        @JvmStatic
        fun getVideoStateOf(valleZaTimeSlider: ValleZaSlider): VideoState =
            valleZaTimeSlider.videoState
    }
}
