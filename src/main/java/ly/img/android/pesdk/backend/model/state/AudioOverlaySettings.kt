/*
 * Holds the chosen audio track, its start offset in nanoseconds and its level. Each value is a
 * setting delegate with RevertStrategy.NONE and its own string key. The public properties read and
 * write through those delegates, and the parcel constructor hands its parcel to ImglySettings.
 */
package ly.img.android.pesdk.backend.model.state

import android.os.Parcel
import android.os.Parcelable
import ly.img.android.pesdk.backend.model.config.AudioTrackAsset
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings

open class AudioOverlaySettings @JvmOverloads constructor(parcel: Parcel? = null) : ImglySettings(parcel) {

    /**
     * The default is null, so no track is chosen until one is assigned.
     */
    private val audioOverlayDelegate = setting<AudioTrackAsset?>(null, RevertStrategy.NONE, true, "AudioOverlaySettings.AUDIO_OVERLAY_SELECTED")
    var audioOverlay by audioOverlayDelegate

    /**
     * The start offset defaults to 0 nanoseconds.
     */
    private val startTimeDelegate = setting(0L, RevertStrategy.NONE, true, "AudioOverlaySettings.START_TIME")
    var startInNanoseconds by startTimeDelegate

    /**
     * The level defaults to 0F.
     */
    private val audioLevelDelegate = setting(0F, RevertStrategy.NONE, true, "AudioOverlaySettings.AUDIO_LEVEL")
    var audioLevelValue by audioLevelDelegate

    companion object {

        /**
         * This rebuilds instances through the parcel constructor.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AudioOverlaySettings> = object : Parcelable.Creator<AudioOverlaySettings> {
            override fun createFromParcel(source: Parcel) = AudioOverlaySettings(source)
            override fun newArray(size: Int) = arrayOfNulls<AudioOverlaySettings>(size)
        }
    }
}
