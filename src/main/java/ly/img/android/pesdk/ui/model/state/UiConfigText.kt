package ly.img.android.pesdk.ui.model.state

import android.graphics.Paint
import android.os.Parcel
import android.os.Parcelable
import assets.FontAsset
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.AssetConfig
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings
import ly.img.android.pesdk.ui.utils.DataSourceIdItemList
import ly.img.android.pesdk.utils.DataSourceArrayList
import items.AlignOption
import items.ColorOption
import ui.items.ColorItem2
import ui.items.AdjustmentOption
import ui.items.FontItem
import ui.items.IconOptionItem
import ui.items.SelectableImageItem
import jp.co.ixralia.fril.R
import ly.img.android.pesdk.backend.decoder.ImageSource

/** Text tool settings: the options the text tool lists and the defaults of a new text. */
open class UiConfigText @JvmOverloads constructor(parcel: Parcel? = null) : ImglySettings(parcel) {

    /**
     * The text options panel's options. Its default list is not in the tree; it lists the options whose tools are
     * registered (font, text and background colour) and the alignment, whose work the panel does itself.
     */
    val optionList by ValueDelegate(
        DataSourceArrayList<AdjustmentOption>().apply {
            add(IconOptionItem(2)); add(ColorOption(3, 0)); add(ColorOption(4, 0)); add(AlignOption(5, Paint.Align.CENTER))
        },
        revertStrategy = RevertStrategy.NONE
    )

    /**
     * The text options panel's quick options. Their default list is not in the tree; it lists the ones whose work the
     * panel does and that have an icon: flip, to front and delete, and undo/redo (to front, undo and redo are the
     * selectable items the panel's event table updates).
     */
    val quickOptionList by ValueDelegate(
        DataSourceArrayList<AdjustmentOption>().apply {
            add(IconOptionItem(6)); add(IconOptionItem(7))
            add(SelectableImageItem(8, IconOptionItem.getTitleRes(8), ImageSource.create(R.drawable.imgly_icon_to_front)))
            add(IconOptionItem(9))
            add(SelectableImageItem(11, IconOptionItem.getTitleRes(11), ImageSource.create(R.drawable.imgly_icon_tool_undo)))
            add(SelectableImageItem(12, IconOptionItem.getTitleRes(12), ImageSource.create(R.drawable.imgly_icon_tool_redo)))
        },
        revertStrategy = RevertStrategy.NONE
    )

    /** The fonts the text tool offers; the first is a new text's font when [defaultFont] names none. */
    val fontList by ValueDelegate(DataSourceIdItemList<FontItem>(), revertStrategy = RevertStrategy.NONE)

    /** The colours the text colour panels offer. */
    val colorList by ValueDelegate(DataSourceArrayList<ColorItem2>(), revertStrategy = RevertStrategy.NONE)

    var defaultFont: String? by ValueDelegate(null, revertStrategy = RevertStrategy.NONE)

    var defaultAlignment: Paint.Align by ValueDelegate(Paint.Align.CENTER, revertStrategy = RevertStrategy.NONE)

    /** A new text's first and second int value (`TextConfig`'s text colour and background colour). */
    var defaultMinFontSize: Int by ValueDelegate(-1, revertStrategy = RevertStrategy.NONE)
    var defaultMaxFontSize: Int by ValueDelegate(0, revertStrategy = RevertStrategy.NONE)

    /** Without a font list of its own, the text tool lists the fonts the asset registry registers. */
    override fun applyDefaults() {
        super.applyDefaults()
        if (fontList.isEmpty()) {
            fontList.setAll(getStateOf(AssetConfig::class.java).getAssetCollection(FontAsset::class.java).map { FontItem(it.id, it.id) })
        }
        // Without colours of its own (their default list is not in the tree), the text design tool's colours.
        if (colorList.isEmpty()) {
            colorList.setAll(getStateOf(UiConfigTextDesign::class.java).colorListValue)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UiConfigText> = object : Parcelable.Creator<UiConfigText> {
            override fun createFromParcel(source: Parcel): UiConfigText = UiConfigText(source)
            override fun newArray(size: Int): Array<UiConfigText?> = arrayOfNulls(size)
        }
    }
}
