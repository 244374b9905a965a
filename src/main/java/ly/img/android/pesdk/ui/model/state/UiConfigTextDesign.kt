package ly.img.android.pesdk.ui.model.state

import jp.co.ixralia.fril.R

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import app.text.design.AbrilFatfaceTextDesign
import app.text.design.BlocksLightTextDesign
import app.text.design.BlocksTextDesign
import app.text.design.CelebrateSimpleTextDesign
import app.text.design.HandwrittenTextDesign
import app.text.design.LowercaseTextStyle
import app.text.design.MaskedBadgeTextDesign
import app.text.design.MultiFontTextDesign
import app.text.design.OstrichTextDesign
import app.text.design.OutfitBoldTextDesign
import app.text.design.ParticlesTextDesign
import app.text.design.PermanentMarkerTextDesign
import app.text.design.TextDesignWatercolor
import app.text.design.UltraTextStyle
import app.text.design.UppercaseTextStyle
import app.text.design.WatercolorTextDesign
import ly.img.android.EditorType
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings
import ly.img.android.pesdk.ui.utils.DataSourceIdItemList
import ly.img.android.pesdk.utils.DataSourceArrayList
import app.model2.ColorModel
import ui.items.AdjustmentOption
import ui.items.ColorItem2
import ui.items.DefaultImageItem
import items.ImageChoiceItem
import ui.items.ImageItem
import ui.items.SelectableImageItem
import ui.items.SpacerItem
import ui.items.SpaceFillItem
import ui.items.TextDesignItem
import ui.items.TintItem

/**
 * Settings that feed the text design tool's menus; each list below is the default value of a
 * settings entry and can be replaced before the editor opens.
 */
open class UiConfigTextDesign @JvmOverloads constructor(
    parcel: Parcel? = null
) : ImglySettings(parcel) {

    /**
     * Quick option bar, shown in insertion order; the space fill items push the color mode toggle
     * and keep-character option into the middle and the lock icons to the far end.
     */
    @JvmField
    val quickOptionSettings: ImglySettings.ValueDelegate<DataSourceArrayList<AdjustmentOption>> =
        ImglySettings.ValueDelegate(
            DataSourceArrayList<AdjustmentOption>(0).apply {
                add(SpacerItem(5))
                add(SpacerItem(2))
                add(SpaceFillItem())
                // One item with two images: the normal image marks font color mode and the
                // selected image marks background color mode, so `selected` false means the bar
                // starts in font color mode.
                add(ImageChoiceItem(0).apply {
                    normalSource = ImageSource.create(R.drawable._imgly_icon_option_text_fontcolormode)
                    selectedSource = ImageSource.create(R.drawable._imgly_icon_option_text_backgroundcolormode)
                    selected = false
                })
                add(SelectableImageItem(1, R.string.imgly_option_obvilix_keep_char, 0))
                add(SpaceFillItem())
                // Ids 3 and 4 are two separate lock items, one open and one closed, rather than
                // one toggling item.
                add(DefaultImageItem(3, R.drawable.imgly_lock_open_48dp))
                add(DefaultImageItem(4, R.drawable.imgly_lock_closed_48dp))
            },
            DataSourceArrayList::class.java,
            RevertStrategy.PRIMITIVE,
            true,
            arrayOf<String>(),
            null,
            null,
            null,
            null,
            null
        )

    /**
     * Design list keyed by the string ids below, so each id must stay unique and must match the
     * layout id a design is looked up by.
     */
    @JvmField
    val textDesignSettings: ImglySettings.ValueDelegate<DataSourceIdItemList<TextDesignItem>> =
        ImglySettings.ValueDelegate(
            DataSourceIdItemList<TextDesignItem>().apply {
                // each design's font list is read before its item is added
                BlocksTextDesign.fontIds
                // Each add sits after a bare read of a design's font list; that read touches the
                // design's companion or object, so its fonts are set up before the item exists.
                // Keep each read next to its item when reordering.
                add(TextDesignItem("imgly_text_design_blocks", R.string.imgly_option_obvilix_blocks, ImageSource.create(R.drawable.imgly_text_design_blocks)))
                OutfitBoldTextDesign.outfitFonts
                // The pairing is not by name: the "rotated" item follows the outfit fonts read, so
                // check which read precedes an item before moving either one.
                add(TextDesignItem("imgly_text_design_rotated", R.string.imgly_option_obvilix_rotated, ImageSource.create(R.drawable.imgly_text_design_rotated)))
                BlocksLightTextDesign.blocksLightFonts
                add(TextDesignItem("imgly_text_design_blocks_light", R.string.imgly_option_obvilix_blocks_light, ImageSource.create(R.drawable.imgly_text_design_blocks_light)))
                UppercaseTextStyle.fontIds
                add(TextDesignItem("imgly_text_design_equal_width", R.string.imgly_option_obvilix_equal_width, ImageSource.create(R.drawable.imgly_text_design_equal_width)))
                LowercaseTextStyle.fontIds
                add(TextDesignItem("imgly_text_design_masked", R.string.imgly_option_obvilix_masked, ImageSource.create(R.drawable.imgly_text_design_masked)))
                HandwrittenTextDesign.handwrittenFonts
                add(TextDesignItem("imgly_text_design_celebrate", R.string.imgly_option_obvilix_celebrate, ImageSource.create(R.drawable.imgly_text_design_celebrate)))
                TextDesignWatercolor.watercolorFonts
                add(TextDesignItem("imgly_text_design_sunshine", R.string.imgly_option_obvilix_sunshine, ImageSource.create(R.drawable.imgly_text_design_sunshine)))
                MaskedBadgeTextDesign.badgeFonts
                add(TextDesignItem("imgly_text_design_masked_badge", R.string.imgly_option_obvilix_masked_badge, ImageSource.create(R.drawable.imgly_text_design_masked_badge)))
                OstrichTextDesign.ostrichFonts
                add(TextDesignItem("imgly_text_design_blocks_condensed", R.string.imgly_option_obvilix_blocks_condensed, ImageSource.create(R.drawable.imgly_text_design_blocks_condensed)))
                CelebrateSimpleTextDesign.celebrateFonts
                add(TextDesignItem("imgly_text_design_celebrate_simple", R.string.imgly_option_obvilix_celebrate_simple, ImageSource.create(R.drawable.imgly_text_design_celebrate_simple)))
                UltraTextStyle.fontIds
                add(TextDesignItem("imgly_text_design_equal_width_fat", R.string.imgly_option_obvilix_equal_width_fat, ImageSource.create(R.drawable.imgly_text_design_equal_width_fat)))
                WatercolorTextDesign.watercolorFonts
                add(TextDesignItem("imgly_text_design_watercolor", R.string.imgly_option_obvilix_watercolor, ImageSource.create(R.drawable.imgly_text_design_watercolor)))
                ParticlesTextDesign.particleFonts
                add(TextDesignItem("imgly_text_design_particles", R.string.imgly_option_obvilix_particles, ImageSource.create(R.drawable.imgly_text_design_particles)))
                MultiFontTextDesign.multiFonts
                add(TextDesignItem("imgly_text_design_masked_speech_bubble", R.string.imgly_option_obvilix_masked_speech_bubble, ImageSource.create(R.drawable.imgly_text_design_masked_speech_bubble)))
                PermanentMarkerTextDesign.permanentMarkerFonts
                add(TextDesignItem("imgly_text_design_masked_speech_bubble_comic", R.string.imgly_option_obvilix_masked_speech_bubble_comic, ImageSource.create(R.drawable.imgly_text_design_masked_speech_bubble_comic)))
                AbrilFatfaceTextDesign.abrilFonts
                add(TextDesignItem("imgly_text_design_multiline", R.string.imgly_option_obvilix_multiline, ImageSource.create(R.drawable.imgly_text_design_multiline)))
            },
            DataSourceIdItemList::class.java,
            RevertStrategy.PRIMITIVE,
            true,
            arrayOf<String>(),
            null,
            null,
            null,
            null,
            null
        )

    /**
     * Option bar entries; type 8 is the background option, which onAttached() removes outside VESDK, so the
     * tint and font entries must not use type 8.
     */
    @JvmField
    val optionSettings: ImglySettings.ValueDelegate<DataSourceArrayList<AdjustmentOption>> =
        ImglySettings.ValueDelegate(
            DataSourceArrayList<AdjustmentOption>(0).apply {
                add(ImageItem(8, R.string.imgly_option_obvilix_background, ImageSource.create(R.drawable.imgly_icon_option_frame_background)))
                // Tint starts at opaque white; 0xFFFFFFFF needs toInt() because the literal is a
                // Long that overflows Int, giving -1.
                add(TintItem(0xFFffffff.toInt()))
                add(ImageItem(7, R.string.imgly_option_obvilix_font, ImageSource.create(R.drawable.imgly_icon_option_text_font)))
            },
            DataSourceArrayList::class.java,
            RevertStrategy.PRIMITIVE,
            true,
            arrayOf<String>(),
            null,
            null,
            null,
            null,
            null
        )

    /**
     * Palette shown in this order, white first; every entry is fully opaque (alpha FF).
     */
    @JvmField
    val colorListSettings: ImglySettings.ValueDelegate<DataSourceArrayList<ColorItem2>> =
        ImglySettings.ValueDelegate(
            DataSourceArrayList<ColorItem2>(0).apply {
                add(ColorItem2(R.string.color_white, ColorModel(Color.WHITE)))
                add(ColorItem2(R.string.color_gray, ColorModel(0xFF7D7D7D.toInt())))
                add(ColorItem2(R.string.color_black, ColorModel(0xFF000000.toInt())))
                add(ColorItem2(R.string.color_light_blue, ColorModel(0xFF66CCFF.toInt())))
                add(ColorItem2(R.string.color_blue, ColorModel(0xFF6686FF.toInt())))
                add(ColorItem2(R.string.color_purple, ColorModel(0xFF8666FF.toInt())))
                add(ColorItem2(R.string.color_orchid, ColorModel(0xFFBD67E3.toInt())))
                add(ColorItem2(R.string.color_pink, ColorModel(0xFFFF65CB.toInt())))
                add(ColorItem2(R.string.color_red, ColorModel(0xFFE75050.toInt())))
                add(ColorItem2(R.string.color_orange, ColorModel(0xFFF28855.toInt())))
                add(ColorItem2(R.string.color_gold, ColorModel(0xFFFECC66.toInt())))
                add(ColorItem2(R.string.color_yellow, ColorModel(0xFFFFF763.toInt())))
                add(ColorItem2(R.string.color_lime, ColorModel(0xFFCBFF65.toInt())))
                add(ColorItem2(R.string.color_green, ColorModel(0xFF9CEF96.toInt())))
                add(ColorItem2(R.string.color_aqua, ColorModel(0xFF54FFEA.toInt())))
            },
            DataSourceArrayList::class.java,
            RevertStrategy.PRIMITIVE,
            true,
            arrayOf<String>(),
            null,
            null,
            null,
            null,
            null
        )

    /**
     * Null means no preset text color; the boxed Int type keeps null as a valid stored value.
     */
    @JvmField
    val defaultTextColorSettings: ImglySettings.ValueDelegate<Int?> =
        ImglySettings.ValueDelegate(
            null,
            Int::class.javaObjectType,
            RevertStrategy.PRIMITIVE,
            true,
            arrayOf<String>(),
            null,
            null,
            null,
            null,
            null
        )

    /**
     * Null means no preset layout; when set it should be one of the string ids in
     * textDesignSettings.
     */
    @JvmField
    val defaultLayoutIdSettings: ImglySettings.ValueDelegate<String?> =
        ImglySettings.ValueDelegate(
            null,
            String::class.java,
            RevertStrategy.PRIMITIVE,
            true,
            arrayOf<String>(),
            null,
            null,
            null,
            null,
            null
        )

    val optionList: DataSourceArrayList<AdjustmentOption> by optionSettings

    val quickOptionList: DataSourceArrayList<AdjustmentOption> by quickOptionSettings

    val colorListValue: DataSourceArrayList<ColorItem2> by colorListSettings

    val textDesignList: DataSourceIdItemList<TextDesignItem> by textDesignSettings

    /**
     * Runs after super.onAttached(), so the base setup finishes before the background option is filtered;
     * in any product other than VESDK every type 8 entry is dropped, and nothing happens if none
     * are present.
     */
    final override fun onAttached() {
        super.onAttached()
        if (getEditorType() != EditorType.VESDK) {
            optionList.removeAll { it.type == 8 }
        }
    }

    /**
     * Always false for this class.
     */
    final override fun isPersistent(): Boolean {
        return false
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UiConfigTextDesign> = object : Parcelable.Creator<UiConfigTextDesign> {
            // Goes through the Parcel constructor so every settings entry is restored by
            // ImglySettings from the stored state.
            override fun createFromParcel(source: Parcel): UiConfigTextDesign {
                return UiConfigTextDesign(source)
            }

            override fun newArray(size: Int): Array<UiConfigTextDesign?> {
                return arrayOfNulls(size)
            }
        }
    }
}
