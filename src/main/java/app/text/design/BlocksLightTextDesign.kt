package app.text.design

import android.os.Parcel
import android.os.Parcelable
import app.textdesign.TextDesignAttributes
import lines.DefaultLineLayout
import lines.LineLayout
import ornaments.LongLineLayout
import text.measure.StringList

open class BlocksLightTextDesign : TextDesignWithBlocks {

    constructor() : super(
            "imgly_text_design_blocks_light",
            blocksLightFonts,
            TextDesignWithBlocks.defaultBanderoles
    )

    /**
     * Adds a thin top rule and a taller bottom rule around the text lines, so the result has two
     * more entries than there are text lines.
     */
    override fun createLines(lines: ArrayList<StringList>, width: Float): ArrayList<LineLayout> {
        val resultLines = super.createLines(lines, width)
        // Rule heights scale with width: a width of 1000 gives 32 on top and 80 at the bottom.
        val topLine = LongLineLayout(width, 0.032f * width, LongLineLayout.LongLineType.longLine).apply { calculate() }
        val bottomLine = LongLineLayout(width, 0.08f * width, LongLineLayout.LongLineType.longAndShortLine).apply {
            calculate()
        }
        resultLines.add(0, topLine)
        resultLines.add(bottomLine)
        return resultLines
    }

    final override fun createTypedLine(words: StringList, type: BlockType, width: Float, attributes: TextDesignAttributes): DefaultLineLayout {
        return DefaultLineLayout(words, width, attributes)
    }

    constructor(parcel: Parcel) : super(parcel) {}

    companion object {
        val blocksLightFonts = listOf(
                "imgly_font_sue_ellen_francisco"
        )

        @JvmField
        val CREATOR = object : Parcelable.Creator<BlocksLightTextDesign> {
            override fun createFromParcel(source: Parcel): BlocksLightTextDesign =
                    BlocksLightTextDesign(source)

            override fun newArray(size: Int): Array<BlocksLightTextDesign?> = arrayOfNulls(size)
        }
    }
}
