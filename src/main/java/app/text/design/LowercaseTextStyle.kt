/*
 * Defines a text design that lowercases its input, merges all input lines into one block and lays
 * it out on a background image with inset fractions. preprocessText lowercases the text, and
 * adjustLines collapses the word lists into a single entry. createLine builds each TextLine on the
 * default row image and writes the current alignment and spacing observable values onto it. Line
 * width depends on isDefaultStyle, which createLines checks again for the first line after the
 * parent has built the list. The RowType companion holds image presets, and the outer companion
 * provides the parcel creator, the font ids and the alignment choices.
 */
package app.text.design

import jp.co.ixralia.fril.R

import android.graphics.Paint
import android.graphics.Rect
import android.os.Parcel
import android.os.Parcelable
import app.geometry.MultiRect
import lines.LineLayout
import app.text.line.TextLine
import app.textdesign.TextDesignAttributes
import ly.img.android.pesdk.backend.decoder.ImageSource
import text.measure.StringList
import observable.Observable
import observable.addTo
import random.RandomIntRange
import java.util.Locale
import kotlin.math.max

open class LowercaseTextStyle : TextLayoutDesign {
    /**
     * Observable over the three companion alignments; createLine reads it once per line and writes
     * the result into that line's attributes.
     */
    val alignment = Observable(AlignmentsProvider).also { it.addTo(observables) }
    /**
     * Spacing source with both bounds set to 1; createLine assigns its current value to each line
     * it builds.
     */
    val spacing = RandomIntRange(1, 1).also { it.addTo(observables) }

    /**
     * Final, so subclasses keep this first-line correction; apart from that, the parent's list is
     * returned unchanged.
     */
    final override fun createLines(lines: ArrayList<StringList>, maxWidth: Float): ArrayList<LineLayout> {
        val allLines = super.createLines(lines, maxWidth)

        val firstLine = allLines.firstOrNull()

        // An empty result skips the correction; for default styles the first line's width is
        // forced to its intrinsic width, replacing any width the parent's pass left there.
        if (firstLine != null && isDefaultStyle()) {
            firstLine.size.width = firstLine.size.intrinsicWidth
        }

        return allLines
    }

    final override fun adjustLines(inputLines: ArrayList<StringList>): ArrayList<StringList> {
        // Everything goes into one line: words joined by spaces, former lines by line breaks
        return arrayListOf(
            StringList(1) {
                // Example: word lists [a, b] and [c] become "a b", a line break, then "c"; an
                // empty input yields one empty string, so the result never has zero entries.
                inputLines.joinToString("\n", transform = SpaceJoiner)
            }
        )
    }

    /**
     * False only for AbrilFatfaceTextDesign instances, which then take the minimum-ratio width
     * branch in createLine and skip the first-line correction in createLines.
     */
    open fun isDefaultStyle(): Boolean {
        return (this !is AbrilFatfaceTextDesign)
    }

    /**
     * Lowercasing uses the device's default locale, so results can differ by locale, for example
     * for the Turkish dotted and dotless i.
     */
    override fun preprocessText(inputText: String): String =
        super.preprocessText(inputText).lowercase(Locale.getDefault())

    override fun createLine(
        words: StringList,
        index: Int,
        width: Float,
        attributes: TextDesignAttributes
    ): LineLayout {
        // Every line uses defaultRow regardless of index.
        val rowType = RowType.defaultRow
        val alignment = alignment()

        // Mutates the attributes object the caller passed in, so the caller also sees the
        // alignment picked for this line.
        attributes.alignment = alignment

        val line = TextLine(
            words = words,
            width = width,
            attributes = attributes,
            image = rowType.image,
            relativeContentRect = MultiRect.obtainCopy(rowType.relativeInsets).also {
                it.scale(width)
            },
            capInsets = rowType.capInsets,
            backgroundSizeToFitContent = false,
            xHeightScale = 0.7f,
            yOffset = 0f,
        )

        // Default styles take the intrinsic width. Otherwise defaultRow's ratio of 0 makes the max
        // just the current width. A ratio of 0.7 with intrinsic width 200 and width 120 would give
        // max(120, 140) = 140.
        line.size.width = if (isDefaultStyle()) {
            line.size.intrinsicWidth
        } else {
            max(line.size.width, line.size.intrinsicWidth * rowType.minimumHeightRatio)
        }

        // spacing() is called once per line, so each line is assigned separately.
        line.spacing = spacing()

        return line
    }

    /**
     * Both constructors defer entirely to TextLayoutDesign; the only fields this class adds are
     * the alignment and spacing observables.
     */
    constructor(parcel: Parcel) : super(parcel)
    constructor(identifier: String, fonts: List<String>) : super(identifier, fonts)

    /**
     * Pairs a row background image with its sizing data. relativeInsets holds fractions that
     * createLine scales by the line width. minimumHeightRatio feeds the non-default width branch,
     * and capInsets is passed to TextLine unchanged.
     */
    data class RowType(
        val image: ImageSource,
        val minimumHeightRatio: Float = 0F,
        val sizeToFitContent: Boolean = true,
        val capInsets: Rect = Rect(),
        val relativeInsets: MultiRect,
    ) {
        companion object {
            /**
             * Used by createLine for every line, with insets of 0.1 on each side.
             */
            val defaultRow = RowType(
                image = ImageSource.create(R.drawable.imgly_text_design_asset_black_background),
                relativeInsets = MultiRect.obtain().also {
                    it.clampTop(0.1f)
                    it.clampLeft(0.1f)
                    it.clampRight(0.1f)
                    it.clampBottom(0.1f)
                }
            )
            /**
             * Badges 1 to 4 use identical insets, 0.3 top, 0.18 on each side and 0.2 bottom, so
             * only the image differs between them.
             */
            val badge1 = RowType(
                image = ImageSource.create(R.drawable.imgly_text_design_asset_badge1),
                relativeInsets = MultiRect.obtain().also {
                    it.clampTop(0.3f)
                    it.clampLeft(0.18f)
                    it.clampRight(0.18f)
                    it.clampBottom(0.2f)
                }
            )
            val badge2 = RowType(
                image = ImageSource.create(R.drawable.imgly_text_design_asset_badge2),
                relativeInsets = MultiRect.obtain().also {
                    it.clampTop(0.3f)
                    it.clampLeft(0.18f)
                    it.clampRight(0.18f)
                    it.clampBottom(0.2f)
                }
            )
            val badge3 = RowType(
                image = ImageSource.create(R.drawable.imgly_text_design_asset_badge3),
                relativeInsets = MultiRect.obtain().also {
                    it.clampTop(0.3f)
                    it.clampLeft(0.18f)
                    it.clampRight(0.18f)
                    it.clampBottom(0.2f)
                }
            )
            val badge4 = RowType(
                image = ImageSource.create(R.drawable.imgly_text_design_asset_badge4),
                relativeInsets = MultiRect.obtain().also {
                    it.clampTop(0.3f)
                    it.clampLeft(0.18f)
                    it.clampRight(0.18f)
                    it.clampBottom(0.2f)
                }
            )

            // Speech Bubbles
            val speechBubbleSmall2 = RowType(
                image = ImageSource.create(R.drawable.imgly_text_design_asset_speech_bubble_small2),
                capInsets = Rect(
                    171,
                    57,
                    51,
                    123
                ),
                relativeInsets = MultiRect.obtain().also {
                    it.clampTop(0.04f)
                    it.clampLeft(0.07f)
                    it.clampRight(0.07f)
                    it.clampBottom(0.12f)
                }
            )
            /**
             * Like speechBubbleSmall2, this preset sets explicit capInsets and uses the same inset
             * fractions; the two differ only in image and cap inset values.
             */
            val speechBubble3 = RowType(
                image = ImageSource.create(R.drawable.imgly_text_design_asset_speech_bubble3),
                capInsets = Rect(
                    105,
                    6,
                    15,
                    87
                ),
                relativeInsets = MultiRect.obtain().also {
                    it.clampTop(0.04f)
                    it.clampLeft(0.07f)
                    it.clampRight(0.07f)
                    it.clampBottom(0.12f)
                }
            )
            /**
             * This preset and speechBubble4 set minimumHeightRatio to 0.7, which createLine
             * multiplies by the intrinsic width for non-default styles.
             */
            val speechBubbleSmall = RowType(
                image = ImageSource.create(R.drawable.imgly_text_design_asset_speech_bubble_small),
                minimumHeightRatio = 0.7f,
                relativeInsets = MultiRect.obtain().also {
                    it.clampTop(0.168f)
                    it.clampLeft(0.164f)
                    it.clampRight(0.164f)
                    it.clampBottom(0.227f)
                }
            )
            val speechBubble4 = RowType(
                image = ImageSource.create(R.drawable.imgly_text_design_asset_speech_bubble4),
                minimumHeightRatio = 0.7f,
                relativeInsets = MultiRect.obtain().also {
                    it.clampTop(0.12480023f)
                    it.clampLeft(0.2f)
                    it.clampRight(0.2f)
                    it.clampBottom(0.29120052f)
                }
            )
            /**
             * Leaves minimumHeightRatio at its default of 0 and has the largest bottom inset of
             * these presets, 0.45.
             */
            val speechBubble5 = RowType(
                image = ImageSource.create(R.drawable.imgly_text_design_asset_speech_bubble5),
                relativeInsets = MultiRect.obtain().also {
                    it.clampTop(0.28f)
                    it.clampLeft(0.27f)
                    it.clampRight(0.27f)
                    it.clampBottom(0.45f)
                }
            )

            // Watercolor
            val watercolor01 = RowType(
                image = ImageSource.create(R.drawable.imgly_text_design_asset_watercolor_01),
                minimumHeightRatio = 0.7f,
                relativeInsets = MultiRect.obtain().also {
                    // All three watercolor presets share minimumHeightRatio 0.7 and differ in
                    // image and inset fractions.
                    it.clampTop(0.2f)
                    it.clampLeft(0.25f)
                    it.clampRight(0.25f)
                    it.clampBottom(0.2f)
                }
            )
            val watercolor02 = RowType(
                image = ImageSource.create(R.drawable.imgly_text_design_asset_watercolor_02),
                minimumHeightRatio = 0.7f,
                relativeInsets = MultiRect.obtain().also {
                    it.clampTop(0.08f)
                    it.clampLeft(0.25f)
                    it.clampRight(0.25f)
                    it.clampBottom(0.3f)
                }
            )
            val watercolor03 = RowType(
                image = ImageSource.create(R.drawable.imgly_text_design_asset_watercolor_03),
                minimumHeightRatio = 0.7f,
                relativeInsets = MultiRect.obtain().also {
                    it.clampTop(0.1f)
                    it.clampLeft(0.2f)
                    it.clampRight(0.2f)
                    it.clampBottom(0.15f)
                }
            )
        }
    }

    companion object {
        /**
         * Static CREATOR field required by Android's Parcelable mechanism; it rebuilds instances
         * through the parcel constructor.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<LowercaseTextStyle> = object : Parcelable.Creator<LowercaseTextStyle> {
            override fun createFromParcel(source: Parcel): LowercaseTextStyle =
                LowercaseTextStyle(source)

            override fun newArray(size: Int): Array<LowercaseTextStyle?> = arrayOfNulls(size)
        }

        val fontIds = listOf(
            "imgly_font_lexend_bold"
        )

        /**
         * AlignmentsProvider hands this array to the alignment observable as its set of choices.
         */
        val alignments = arrayOf(Paint.Align.LEFT, Paint.Align.CENTER, Paint.Align.RIGHT)
    }
}
