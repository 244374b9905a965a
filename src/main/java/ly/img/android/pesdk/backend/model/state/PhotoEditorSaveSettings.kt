/*
 * Holds photo export save settings, adding exif handling and a JPEG quality that defaults to 80 to
 * the output settings inherited from SaveSettings. CREATOR rebuilds instances by passing a Parcel
 * to the constructor, which hands it to the superclass.
 */
package ly.img.android.pesdk.backend.model.state

import android.os.Parcel
import android.os.Parcelable
import exif.DefaultExifMode
import exif.ExifMode

open class PhotoEditorSaveSettings @JvmOverloads constructor(parcel: Parcel? = null) : SaveSettings(parcel) {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PhotoEditorSaveSettings> = object : Parcelable.Creator<PhotoEditorSaveSettings> {
            override fun createFromParcel(source: Parcel): PhotoEditorSaveSettings {
                // The parcel goes straight to the constructor, so reading happens in the
                // superclass chain.
                return PhotoEditorSaveSettings(source)
            }

            override fun newArray(size: Int): Array<PhotoEditorSaveSettings?> {
                // The array holds only nulls; callers fill the slots.
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * How exif metadata is handled for the output image.
     *
     * @see ExifMode
     */
    var exifMode: ExifMode by setting<ExifMode>(DefaultExifMode(0))

    /**
     * Quality of the JPEG compression.
     */
    var jpegQuality: Int by setting(80, name = "AbstractSaveSettings.JPEG_QUALITY")

}
