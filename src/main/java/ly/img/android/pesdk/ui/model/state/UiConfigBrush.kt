/*
 * Brush tool UI configuration held as settings. It covers the color palette, an optional default
 * color, hardness and size bounds, the quick option row and the draw/erase option list. Each is
 * declared through a SettingsList delegate with RevertStrategy.PRIMITIVE, and the list values are
 * built once when the settings object is created.
 */
package ly.img.android.pesdk.ui.model.state

import android.os.Parcel
import android.os.Parcelable
import color.ColorModel
import ui.items.ColorItem
import ui.items.ColorOptionItem
import ui.items.DefaultImageItem
import ui.items.ImageItem
import items.NamedColorItem
import items.OptionItem
import ui.items.SelectableImageItem
import ui.items.SpaceFillItem
import ui.items.SpacerItem
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings
import ly.img.android.pesdk.ui.R
import ly.img.android.pesdk.utils.DataSourceArrayList

open class UiConfigBrush @JvmOverloads constructor(parcel: Parcel? = null) : ImglySettings(parcel) {

  /**
   * The palette starts with a ColorOptionItem, followed by named colors, each pairing a label
   * resource with a ColorModel built from a packed color int.
   */
  @Suppress("unused")
  var colorList by SettingsList(
    DataSourceArrayList().also { list ->
      list.add(ColorOptionItem())
      list.add(NamedColorItem(R.string.pesdk_brush_color_white, ColorModel(-1)))
      list.add(NamedColorItem(R.string.pesdk_brush_color_gray, ColorModel(-8553091)))
      list.add(NamedColorItem(R.string.pesdk_brush_color_black, ColorModel(-16777216)))
      list.add(NamedColorItem(R.string.pesdk_brush_color_blue, ColorModel(-10040065)))
      list.add(NamedColorItem(R.string.pesdk_brush_color_light_blue, ColorModel(-10057985)))
      list.add(NamedColorItem(R.string.pesdk_brush_color_light_green, ColorModel(-7969025)))
      list.add(NamedColorItem(R.string.pesdk_brush_color_green, ColorModel(-4364317)))
      list.add(NamedColorItem(R.string.pesdk_brush_color_yellow, ColorModel(-39477)))
      list.add(NamedColorItem(R.string.pesdk_brush_color_orange, ColorModel(-1617840)))
      list.add(NamedColorItem(R.string.pesdk_brush_color_red, ColorModel(-882603)))
      list.add(NamedColorItem(R.string.pesdk_brush_color_pink, ColorModel(-78746)))
      list.add(NamedColorItem(R.string.pesdk_brush_color_purple, ColorModel(-2205)))
      list.add(NamedColorItem(R.string.pesdk_brush_color_brown, ColorModel(-3408027)))
      list.add(NamedColorItem(R.string.pesdk_brush_color_grey, ColorModel(-6492266)))
      list.add(NamedColorItem(2131952741, ColorModel(-11206678)))
    },
    RevertStrategy.PRIMITIVE
  )

  /**
   * Null by default, meaning no default brush color is set here.
   */
  @Suppress("unused")
  var defaultBrushColor: Int? by SettingsList(null, RevertStrategy.PRIMITIVE)

  /**
   * Hardness bounds run from 0.01 up to 1.
   */
  @Suppress("unused")
  var maximumHardness: Float by SettingsList(1f, RevertStrategy.PRIMITIVE)

  @Suppress("unused")
  var minimumHardness: Float by SettingsList(0.01f, RevertStrategy.PRIMITIVE)

  /**
   * Size bounds run from 0 up to 0.125.
   */
  @Suppress("unused")
  var maximumSize: Float by SettingsList(0.125f, RevertStrategy.PRIMITIVE)

  @Suppress("unused")
  var minimumSize: Float by SettingsList(0f, RevertStrategy.PRIMITIVE)

  /**
   * In list order: the brush size item, a spacer of 48, a fill, the selectable hardness item,
   * another fill, then redo and undo.
   */
  @Suppress("unused")
  var quickOptionList by SettingsList(
    DataSourceArrayList().also { list ->
      list.add(ImageItem(7, R.string.pesdk_brush_title_brush_size, ImageSource.create(R.drawable.imgly_icon_delete)))
      list.add(SpacerItem(48))
      list.add(SpaceFillItem())
      list.add(SelectableImageItem(6, R.string.pesdk_brush_title_brush_hardness, ImageSource.create(R.drawable.imgly_icon_to_front)))
      list.add(SpaceFillItem())
      list.add(DefaultImageItem(3, R.drawable.imgly_icon_tool_redo))
      list.add(DefaultImageItem(2, R.drawable.imgly_icon_tool_undo))
    },
    RevertStrategy.PRIMITIVE
  )

  @Suppress("unused")
  var optionList by SettingsList(
    DataSourceArrayList().also { list ->
      list.add(ColorItem())
      list.add(OptionItem(1, R.string.pesdk_brush_item_title_draw, ImageSource.create(R.drawable.imgly_icon_option_draw)))
      list.add(OptionItem(5, R.string.pesdk_brush_item_title_erase, ImageSource.create(R.drawable.imgly_icon_option_eraser)))
    },
    RevertStrategy.PRIMITIVE
  )

  /**
   * Recreates the brush settings through the Parcel-taking constructor.
   */
  companion object {
    @Suppress("unused")
    @JvmField
    val CREATOR = object : Parcelable.Creator<UiConfigBrush> {
      override fun createFromParcel(source: Parcel): UiConfigBrush = UiConfigBrush(source)
      override fun newArray(size: Int): Array<UiConfigBrush?> = arrayOfNulls(size)
    }
  }
}
