package app.text.design

import android.os.Parcel
import android.os.Parcelable
import app.image2.ImageStickerElement
import app.textdesign.TextDesignAttributes
import assets.FontAsset

import lines.LineLayout
import observable.LazyValue
import random.RandomIntRange
import observable.register
import text.measure.StringList

/**
 * Handwritten design with an ink image above the text and some lines drawn as masked blocks.
 */
class CelebrateSimpleTextDesign : HandwrittenTextDesign {
    constructor() : super(
            "imgly_text_design_celebrate_simple",
            celebrateFonts,
            HandwrittenTextDesign.handwrittenBanderoles
    ) {
        // Padding is also cleared in the parent constructor; clearing again keeps this design
        // padding-free on its own.
        padding.set(0f, 0f, 0f, 0f)
    }

    constructor(parcel: Parcel) : super(parcel) {
        padding.set(0f, 0f, 0f, 0f)
    }

    final override fun createLines(lines: ArrayList<StringList>, width: Float): ArrayList<LineLayout> {
        // The ink image is half as tall as the width and always goes first, above all text lines.
        val upInk = ImageStickerElement(width, width * 0.5f, imageSourceHolder.value(), true)
        upInk.calculate()
        val linesListWithInk = super.createLines(lines, width)
        linesListWithInk.add(0, upInk)
        return linesListWithInk
    }

    final override fun createLine(words: StringList, index: Int, width: Float, attributes: TextDesignAttributes): LineLayout {
        val lineLength = words.totalLength()
        // Lines under four characters switch to the rasa font, replacing the font picked for that
        // index.
        val isNameLine = lineLength < 4
        if (isNameLine) {
            attributes.font = assetConfig.getAssetById(FontAsset::class.java, "imgly_font_rasa_regular")
        }
        // The random value is drawn for every line, also when the line can't be masked.
        val maskChance = maskRandom.value()
        // Masking needs a line shorter than 13 characters, masking not disabled and the random
        // draw.
        val canBeMasked = (lineLength < 13 && !maskDisabled && maskChance)
        return if (canBeMasked) createTypedLine(words, BlockType.masked, width, attributes)
        else super.createLine(words, index, width, attributes)
    }

    companion object {
        val celebrateFonts = listOf(
                "imgly_font_allison_regular",
                "imgly_font_rasa_regular"
        )

        @JvmField
        val CREATOR = object : Parcelable.Creator<CelebrateSimpleTextDesign> {
            override fun createFromParcel(source: Parcel): CelebrateSimpleTextDesign =
                    CelebrateSimpleTextDesign(source)

            override fun newArray(size: Int): Array<CelebrateSimpleTextDesign?> = arrayOfNulls(size)
        }
    }

    val imageSources = listOf(
            ImageStickerElement.firstInkSource,
            ImageStickerElement.secondInkSource,
            ImageStickerElement.thirdInkSource
    )

    /**
     * Picks one of the three ink images; registered so it takes part with the other observables.
     */
    val imageSourceHolder = LazyValue { imageSources }

    val maskRandom = RandomIntRange(2, 1)

    /**
     * Runs after the parent constructor, so these two join the observables set after the base
     * ones.
     */
    init {
        register(imageSourceHolder, observables)
        register(maskRandom, observables)
    }
}
