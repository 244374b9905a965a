/*
 * Immutable pixel size, compared by value and written to and read from a Parcel as two ints.
 */
package ly.img.android.pesdk.backend.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A width and height in pixels.
 */
class ImageSize(val width: Int, val height: Int) : Parcelable {

    /**
     * True when either side is 0, e.g. 640x0. aspect divides as Double, so 640x0 reads as Infinity
     * and 0x0 as NaN rather than throwing.
     */
    fun isZero(): Boolean = width == 0 || height == 0

    /** Width over height. */
    val aspect: Double
        get() = width.toDouble() / height

    override fun equals(other: Any?): Boolean =
        other is ImageSize && other.width == width && other.height == height

    override fun hashCode(): Int = 31 * width + height

    override fun toString(): String = "ImageSize(width=$width, height=$height)"

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(width)
        dest.writeInt(height)
    }

    companion object {
        /** The zero size: an export of this size keeps the size of the source. */
        @JvmField
        val DEFAULT_SIZE = ImageSize(0, 0)

        @JvmField
        val CREATOR: Parcelable.Creator<ImageSize> = object : Parcelable.Creator<ImageSize> {
            // Kotlin evaluates arguments left to right, so the first int read is the width,
            // matching the order writeToParcel writes them.
            override fun createFromParcel(source: Parcel): ImageSize = ImageSize(source.readInt(), source.readInt())
            override fun newArray(size: Int): Array<ImageSize?> = arrayOfNulls(size)
        }
    }
}
