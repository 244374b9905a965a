/*
 * Screen orientation setting for the editor UI. Each Mode maps to an ActivityInfo orientation
 * constant through activityInfoId. The mode defaults to MANIFEST (unspecified) and names the
 * ORIENTATION_MODE_CHANGE event in its ValueDelegate. manifestValue starts as null.
 */
package ly.img.android.pesdk.ui.model.state

import android.content.pm.ActivityInfo
import android.os.Parcel
import android.os.Parcelable
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings

/**
 * Settings state to configure the UI screen orientation
 */
open class UIConfigScreenOrientation @JvmOverloads constructor(parcel: Parcel? = null) :
  ImglySettings(parcel), Parcelable {

  enum class Mode(val activityInfoId: Int) {

    PORTRAIT(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT),

    LANDSCAPE(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE),

    SENSOR(ActivityInfo.SCREEN_ORIENTATION_SENSOR),

    LOCKED(ActivityInfo.SCREEN_ORIENTATION_LOCKED),

    /**
     * Maps to SCREEN_ORIENTATION_UNSPECIFIED, so no orientation is forced through this value.
     */
    MANIFEST(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
  }

  var mode: Mode by ValueDelegate(
    Mode.MANIFEST,
    RevertStrategy.NONE,
    true,
    arrayOf("UIConfigScreenOrientation.ORIENTATION_MODE_CHANGE")
  )

  internal var manifestValue: Int? by ValueDelegate(null, RevertStrategy.NONE)

  companion object {
    // Recreates the settings through the Parcel-taking constructor.
    @JvmField
    @Suppress("unused")
    val CREATOR: Parcelable.Creator<UIConfigScreenOrientation> =
      object : Parcelable.Creator<UIConfigScreenOrientation> {
        override fun createFromParcel(source: Parcel) =
          UIConfigScreenOrientation(source)

        override fun newArray(size: Int): Array<UIConfigScreenOrientation?> =
          arrayOfNulls(size)
      }
  }
}
