package ly.img.android.pesdk.backend.model.state

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings

/**
 * This class contains all Settings for the LoadTool.
 */
@Suppress("unused")
open class LoadSettings : ImglySettings {

  /**
   * Initialize a new [LoadSettings] [ImglySettings] object
   */
  constructor() : super()

  /**
   * Initialize a new [LoadSettings] [ImglySettings] object.
   *
   * @param parcel The source in mParcel form.
   */
  constructor(parcel: Parcel) : super(parcel)

  /**
   * @return always `false`.
   */
  final override fun isRevertible(): Boolean = false

  /**
   * This is the Uri of the image to load.
   */
  var source: Uri? by ImglySettings.ValueDelegate<Uri?>(
      null as Uri?, Uri::class.java,
      RevertStrategy.PRIMITIVE,
      false,
      arrayOf("LoadSettings.SOURCE"),
      null, null, null, null, null
  )

  /**
   * A CREATOR field is required for Parcelable, so that LoadSettings can be rebuilt from a parcel.
   */
  companion object {
    /**
     * CREATOR - field.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<LoadSettings> = object : Parcelable.Creator<LoadSettings> {
      override fun createFromParcel(source: Parcel): LoadSettings = LoadSettings(source)
      override fun newArray(size: Int): Array<LoadSettings?> = arrayOfNulls(size)
    }
  }
}
