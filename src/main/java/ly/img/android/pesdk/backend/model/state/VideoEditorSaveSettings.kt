package ly.img.android.pesdk.backend.model.state

import android.os.Parcel
import android.os.Parcelable
import ly.img.android.pesdk.backend.model.ImageSize
import ly.img.android.pesdk.backend.model.constant.RevertStrategy

/**
 * The parcel is nullable so the no-argument constructor builds a default instance, while CREATOR
 * passes a parcel in to restore saved values.
 */
open class VideoEditorSaveSettings @JvmOverloads constructor(parcel: Parcel? = null) : SaveSettings(parcel) {

    /**
     * Every setting in this class uses RevertStrategy.NONE.
     */
    val bitRateSetting = ValueDelegate(-1, RevertStrategy.NONE)
    /**
     * Bit rate of the exported video.
     * Default is -1.
     */
    var bitRate by bitRateSetting

    val bitsPerPixelSetting = ValueDelegate<Float?>(null, RevertStrategy.NONE)
    /**
     * Defines the bits per pixel for the video.
     * Default is null.
     */
    var bitsPerPixel by bitsPerPixelSetting

    val exportSizeSetting = ValueDelegate(DEFAULT_EXPORT_SIZE, RevertStrategy.NONE)
    /**
     * Defaults to DEFAULT_EXPORT_SIZE, which is the same value as ImageSize.DEFAULT_SIZE.
     */
    var exportSize by exportSizeSetting

    /**
     * The default of 2 puts an i-frame every two seconds of video.
     */
    val iFrameIntervalSetting = ValueDelegate(2, RevertStrategy.NONE)
    /**
     * The interval between two i-frames in Seconds.
     */
    var iFrameIntervalInSeconds by iFrameIntervalSetting

    val allowFastTrimSetting = ValueDelegate(false, RevertStrategy.NONE)

    /**
     * Allows fast trimming.
     * Default is false.
     */
    var allowFastTrim by allowFastTrimSetting

    /**
     * Allows the orientation matrix metadata in the export.
     * Default is false.
     */
    val allowOrientationMatrixSetting = ValueDelegate(false, RevertStrategy.NONE)
    var allowOrientationMatrixMetadata by allowOrientationMatrixSetting

    /**
     * Frame rate of the exported video.
     * Default is -1.
     */
    val exportFrameRateSetting = ValueDelegate(-1, RevertStrategy.NONE)
    var exportFrameRate by exportFrameRateSetting

    companion object {
        @JvmField
        val DEFAULT_EXPORT_SIZE = ImageSize.DEFAULT_SIZE

        @JvmField
        val CREATOR: Parcelable.Creator<VideoEditorSaveSettings> = object :
            Parcelable.Creator<VideoEditorSaveSettings> {
            override fun createFromParcel(source: Parcel): VideoEditorSaveSettings =
                VideoEditorSaveSettings(source)

            override fun newArray(size: Int): Array<VideoEditorSaveSettings?> =
                arrayOfNulls(size)
        }
    }
}
