/*
 * Stores one integer crop mask radius, which starts at 0, and restores it from a Parcel through
 * CREATOR.
 */
package ly.img.android.pesdk.backend.model.state

import android.os.Parcel
import android.os.Parcelable
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings

open class CropMaskSettings @JvmOverloads constructor(parcel: Parcel? = null) : ImglySettings(parcel) {

  /**
   * The single name in the array is the only one given for radius changes.
   */
  var radius: Int by ValueDelegate(0, Int::class.javaObjectType, RevertStrategy.PRIMITIVE, true,
      arrayOf("CropMaskSettings.RADIUS"), null, null, null, null, null)

  companion object {

    @JvmField
    val CREATOR: Parcelable.Creator<CropMaskSettings> = object : Parcelable.Creator<CropMaskSettings> {
      override fun createFromParcel(source: Parcel): CropMaskSettings = CropMaskSettings(source)
      override fun newArray(size: Int): Array<CropMaskSettings?> = arrayOfNulls(size)
    }
  }
}
