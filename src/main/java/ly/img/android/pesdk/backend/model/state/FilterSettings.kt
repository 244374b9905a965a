package ly.img.android.pesdk.backend.model.state

import android.os.Parcel
import android.os.Parcelable
import config.DuotoneConfigAll
import ly.img.android.ToolType
import config.DuotoneConfigAll as FilterAsset
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings
import ly.img.android.pesdk.backend.model.state.manager.StateHandler

/**
 * This class contains all Settings for the filter operations
 */
open class FilterSettings : ImglySettings {

  /**
   * Initialize a new [FilterSettings] [ImglySettings] object
   */
  constructor() : super()

  /**
   * Initialize a new [FilterSettings] [ImglySettings] object.
   *
   * @param parcel The source in parcel form.
   */
  constructor(parcel: Parcel) : super(parcel)

  /**
   * Checks whether the filter tool is available.
   *
   * @return `true` if the filter feature is available.
   */
  final override fun isToolEnabled(): Boolean = supports(ToolType.FILTER)

  /**
   * The current filter.
   * Stored as a primitive setting.
   */
  var filterValue: FilterAsset by ImglySettings.ValueDelegate(
      DuotoneConfigAll.DEFAULT,
      DuotoneConfigAll::class.java,
      RevertStrategy.PRIMITIVE,
      true,
      arrayOf("FilterSettings.FILTER"),
      null, null, null, null, null
  )

  /**
   * Returns the current Filter intensity Float.
   *
   * @return the current Filter intensity Float.
   */
  var filterIntensity: Float
    get() = filterIntensityValue
    set(value) { filterIntensityValue = value }

  /**
   * Stores the filter intensity.
   */
  private var filterIntensityValue: Float by ImglySettings.ValueDelegate(
      1.0F, Float::class.javaObjectType,
      RevertStrategy.PRIMITIVE,
      true,
      arrayOf("FilterSettings.INTENSITY"),
      null, null, null, null, null
  )

  /**
   * This fun is called on state initialisation.
   * Call the superclass and then [finishAttach].
   *
   * @param stateHandler the [StateHandler] instance of this state.
   */
  final override fun onAttach(stateHandler: StateHandler) {
    // The base binding must finish before finishAttach, so that settings are available there.
    super.onAttach(stateHandler)

    finishAttach()
  }

  /**
   * A CREATOR field is required for Parcelable, so that FilterSettings can be rebuilt from a
   * parcel.
   */
  companion object {
    /**
     * CREATOR - field.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<FilterSettings> = object : Parcelable.Creator<FilterSettings> {
      override fun createFromParcel(source: Parcel): FilterSettings = FilterSettings(source)
      override fun newArray(size: Int): Array<FilterSettings?> = arrayOfNulls(size)
    }
  }
}
