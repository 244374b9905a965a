package videocomposition

import android.os.Parcel
import android.os.Parcelable
import ly.img.android.pesdk.backend.decoder.VideoSource

/**
 * Stand-in for the video module's clip reference (a source with its trim start and length; absent from the tree).
 * The stand-in source holds no media, so only the two times go into the parcel.
 */
class AdHandle(val source: VideoSource, val start: Long, val duration: Long) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(start)
        dest.writeLong(duration)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AdHandle> {
            override fun createFromParcel(source: Parcel): AdHandle = AdHandle(VideoSource(), source.readLong(), source.readLong())
            override fun newArray(size: Int): Array<AdHandle?> = arrayOfNulls(size)
        }
    }
}
