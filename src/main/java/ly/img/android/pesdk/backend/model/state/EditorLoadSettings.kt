/*
 * Keeps a deprecated settings type working while pointing to LoadSettings and LoadState. The state
 * handler supplies both on first access. The type is never cacheable, and it still parcels through
 * CREATOR.
 */
package ly.img.android.pesdk.backend.model.state

import android.os.Parcel
import android.os.Parcelable
import ly.img.android.R
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings

/**
 * This state is not supported anymore. Load settings are saved in [LoadSettings] class.
 */
@Deprecated("Please use LoadSettings instead")
open class EditorLoadSettings : ImglySettings {

  public constructor() : super()

  public constructor(parcel: Parcel) : super(parcel)

  final override fun describeContents(): Int = 0

  /**
   * Always false, and final, so no subclass can make this state cacheable.
   */
  public final override fun isCacheable(): Boolean = false

  /**
   * Lazy, so getStateOf runs on the first read rather than in the constructor. Each of the two
   * lookups runs only once per instance.
   */
  internal val loadSettings: Lazy<LoadSettings> = lazy {
    getStateOf(LoadSettings::class.java)
  }

  internal val loadState: Lazy<LoadState> = lazy {
    getStateOf(LoadState::class.java)
  }

  public companion object {

    /**
     * Built when the companion object initializes, from a bundled drawable resource; callers can
     * use it as a sample source.
     */
    @JvmField
    public val SOURCE_IMAGE_SAMPLE: Any = ImageSource.create(R.drawable.imgly_backdrop)

    @JvmField
    public val CREATOR: Parcelable.Creator<EditorLoadSettings> = object : Parcelable.Creator<EditorLoadSettings> {
      override fun createFromParcel(source: Parcel): EditorLoadSettings {
        @Suppress("DEPRECATION")
        return EditorLoadSettings(source)
      }

      override fun newArray(size: Int): Array<EditorLoadSettings?> = arrayOfNulls(size)
    }
  }
}
