/*
 * Holds the twelve float values of the color adjustment tool and rebuilds them from a Parcel
 * through CREATOR. Each value is a ValueDelegate property with a default, a revert strategy and
 * two names: its own name and the PREVIEW_DIRTY name that all twelve share. Whether the tool
 * counts as enabled comes from supports(ToolType.ADJUSTMENTS), not from the stored values.
 */
package ly.img.android.pesdk.backend.model.state

import android.os.Parcel
import android.os.Parcelable
import ly.img.android.ToolType
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings

/** Settings of the color adjustment tool. */
public open class ColorAdjustmentSettings : ImglySettings {

  public constructor() : super()

  /**
   * Final, so subclasses cannot change it. The result depends only on whether the ADJUSTMENTS tool
   * type is supported, and never on whether any value has moved from its default.
   */
  final override fun isToolEnabled(): Boolean = supports(ToolType.ADJUSTMENTS)

  /**
   * CREATOR uses this constructor, so a subclass that adds state has to extend parcel handling
   * through it as well.
   */
  public constructor(parcel: Parcel) : super(parcel)

  /**
   * Gamma starts at 1f, while the other eleven values start at 0f. A change to the first name in
   * the array touches only this value. The second name, PREVIEW_DIRTY, is the same for every
   * property in this class, so a listener on that name covers changes to any of the twelve.
   */
  public var gamma: Float by ValueDelegate(1f, Float::class.javaObjectType, RevertStrategy.PRIMITIVE, true,
    arrayOf("ColorAdjustmentSettings.GAMMA", "ColorAdjustmentSettings.PREVIEW_DIRTY"), null, null, null, null, null)
  public var blacks: Float by ValueDelegate(0f, Float::class.javaObjectType, RevertStrategy.PRIMITIVE, true,
    arrayOf("ColorAdjustmentSettings.BLACKS", "ColorAdjustmentSettings.PREVIEW_DIRTY"), null, null, null, null, null)
  public var whites: Float by ValueDelegate(0f, Float::class.javaObjectType, RevertStrategy.PRIMITIVE, true,
    arrayOf("ColorAdjustmentSettings.WHITES", "ColorAdjustmentSettings.PREVIEW_DIRTY"), null, null, null, null, null)
  public var shadow: Float by ValueDelegate(0f, Float::class.javaObjectType, RevertStrategy.PRIMITIVE, true,
    arrayOf("ColorAdjustmentSettings.SHADOW", "ColorAdjustmentSettings.PREVIEW_DIRTY"), null, null, null, null, null)
  public var clarity: Float by ValueDelegate(0f, Float::class.javaObjectType, RevertStrategy.PRIMITIVE, true,
    arrayOf("ColorAdjustmentSettings.CLARITY", "ColorAdjustmentSettings.PREVIEW_DIRTY"), null, null, null, null, null)
  public var exposure: Float by ValueDelegate(0f, Float::class.javaObjectType, RevertStrategy.PRIMITIVE, true,
    arrayOf("ColorAdjustmentSettings.EXPOSURE", "ColorAdjustmentSettings.PREVIEW_DIRTY"), null, null, null, null, null)
  public var contrast: Float by ValueDelegate(0f, Float::class.javaObjectType, RevertStrategy.PRIMITIVE, true,
    arrayOf("ColorAdjustmentSettings.CONTRAST", "ColorAdjustmentSettings.PREVIEW_DIRTY"), null, null, null, null, null)
  public var highlight: Float by ValueDelegate(0f, Float::class.javaObjectType, RevertStrategy.PRIMITIVE, true,
    arrayOf("ColorAdjustmentSettings.HIGHLIGHT", "ColorAdjustmentSettings.PREVIEW_DIRTY"), null, null, null, null, null)
  public var sharpness: Float by ValueDelegate(0f, Float::class.javaObjectType, RevertStrategy.PRIMITIVE, true,
    arrayOf("ColorAdjustmentSettings.SHARPNESS", "ColorAdjustmentSettings.PREVIEW_DIRTY"), null, null, null, null, null)
  public var saturation: Float by ValueDelegate(0f, Float::class.javaObjectType, RevertStrategy.PRIMITIVE, true,
    arrayOf("ColorAdjustmentSettings.SATURATION", "ColorAdjustmentSettings.PREVIEW_DIRTY"), null, null, null, null, null)
  public var brightness: Float by ValueDelegate(0f, Float::class.javaObjectType, RevertStrategy.PRIMITIVE, true,
    arrayOf("ColorAdjustmentSettings.BRIGHTNESS", "ColorAdjustmentSettings.PREVIEW_DIRTY"), null, null, null, null, null)
  public var temperature: Float by ValueDelegate(0f, Float::class.javaObjectType, RevertStrategy.PRIMITIVE, true,
    arrayOf("ColorAdjustmentSettings.TEMPERATURE", "ColorAdjustmentSettings.PREVIEW_DIRTY"), null, null, null, null, null)

  companion object {

    // @JvmField exposes CREATOR as a plain static field, which is where Android's Parcelable
    // lookup expects to find it.
    @JvmField
    public val CREATOR: Parcelable.Creator<ColorAdjustmentSettings> = object : Parcelable.Creator<ColorAdjustmentSettings> {
      override fun createFromParcel(source: Parcel): ColorAdjustmentSettings = ColorAdjustmentSettings(source)
      // Returns an array of the requested size with every slot null; Android fills it in
      // afterwards.
      override fun newArray(size: Int): Array<ColorAdjustmentSettings?> = arrayOfNulls(size)
    }
  }
}
