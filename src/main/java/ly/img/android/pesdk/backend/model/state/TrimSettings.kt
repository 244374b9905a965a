package ly.img.android.pesdk.backend.model.state

import android.os.Parcel
import android.os.Parcelable
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings

/**
 * The trim of the video: its start and end time, the length limits the editor checks and when
 * the trim tool opens by itself. Times are in nanoseconds; an end time below 0 means untrimmed.
 */
open class TrimSettings @JvmOverloads constructor(parcel: Parcel? = null) : ImglySettings(parcel) {

    /** When the editor opens the trim tool by itself. */
    enum class ForceTrim { SILENT, ALWAYS, IF_NEEDED }

    var forceTrimMode: ForceTrim by setting(ForceTrim.SILENT)

    var startTime: Long by setting(0L)

    var endTime: Long by setting(-1L)

    /** A longer video opens the trim tool in [ForceTrim.IF_NEEDED] mode. */
    var maximumTrimDuration: Long by setting(-1L)

    /** The shortest trimmed video the editor exports. */
    var minimumTrimDuration: Long by setting(0L)

    /** The shortest video the editor accepts. */
    var minimumVideoLength: Long by setting(0L)

    var isUnique: Boolean by setting(false, name = "TrimSettings.MUTE_STATE")

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrimSettings> = object : Parcelable.Creator<TrimSettings> {
            override fun createFromParcel(source: Parcel): TrimSettings = TrimSettings(source)
            override fun newArray(size: Int): Array<TrimSettings?> = arrayOfNulls(size)
        }
    }
}
