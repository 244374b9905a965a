package app.text.design

import android.os.Parcel
import android.os.Parcelable
import app.textdesign.TextDesignAttributes
import lines.DefaultLineLayout
import lines.LineLayout
import text.measure.StringList
import textlayout.TextDesignBlock
import textlayout.TextLayout
import kotlin.math.max

/**
 * Handwritten designs use no padding, so text spans the full layout width.
 */
open class HandwrittenTextDesign : TextDesignWithBlocks {
    constructor(parcel: Parcel) : super(parcel) {
        padding.set(0f, 0f, 0f, 0f)
    }

    /**
     * Fonts alternate by line index, so with two fonts even lines use the first and odd lines the
     * second.
     */
    final override fun pickFont(lineIndex: Int, words: StringList) = fonts[lineIndex % (fonts.size)]
    constructor(
            identifier: String,
            fonts: List<String>,
            banderoles: List<TextDesignBlock>
    ) : super(identifier, fonts, banderoles) {
        padding.set(0f, 0f, 0f, 0f)
    }

    final override fun layout(text: String): TextLayout {
        // Set before the base layout, which passes fontScale into the result.
        fontScale = 1f / 30f
        return super.layout(text)
    }

    /**
     * About one line per five characters, never below one line.
     */
    final override fun getMaxLineCount(words: StringList): Int = max(words.totalLength() / 5, 1)
    /**
     * Fewer lines than the base: 9 words give 3 * 0.7 = 2.1, truncated to 2.
     */
    final override fun getTargetLineCount(words: StringList): Int = max((super.getTargetLineCount(words) * 0.7f).toInt(), 1)
    override fun createLine(words: StringList, index: Int, width: Float, attributes: TextDesignAttributes): LineLayout {
        // These fonts get lower-cased words; other fonts keep the case as given.
        val wordsForLine = if (attributes.font.id == "imgly_font_handycheera_regular" ||
                attributes.font.id == "imgly_font_allison_regular")
            words.lowerCased() else words
        return DefaultLineLayout(wordsForLine, width, attributes)
    }

    companion object {
        val handwrittenFonts = listOf(
                "imgly_font_handycheera_regular",
                "imgly_font_rasa_regular"
        )

        val handwrittenBanderoles = listOf(
                TextDesignBlock.handwrittenFirst,
                TextDesignBlock.handwrittenSecond
        )

        @JvmField
        val CREATOR = object : Parcelable.Creator<HandwrittenTextDesign> {
            override fun createFromParcel(source: Parcel): HandwrittenTextDesign =
                    HandwrittenTextDesign(source)

            override fun newArray(size: Int): Array<HandwrittenTextDesign?> = arrayOfNulls(size)
        }
    }
}
