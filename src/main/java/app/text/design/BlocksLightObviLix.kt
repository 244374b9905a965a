package app.text.design

import android.os.Parcel
import android.os.Parcelable
import app.obvilix.ObviLixAttributes
import lines.DefaultLineLayout
import lines.LineLayout
import ornaments.LongLineLayout
import text.measure.StringList

open class BlocksLightObviLix : ObviLixWithBlocks {

    constructor() : super(
            "imgly_text_design_blocks_light",
            blocksLightFonts,
            ObviLixWithBlocks.defaultBanderoles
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

    final override fun createTypedLine(words: StringList, type: BlockType, width: Float, attributes: ObviLixAttributes): DefaultLineLayout {
        return DefaultLineLayout(words, width, attributes)
    }

    constructor(parcel: Parcel) : super(parcel) {}

    companion object {
        val blocksLightFonts = listOf(
                "imgly_font_sue_ellen_francisco"
        )

        @JvmField
        val CREATOR = object : Parcelable.Creator<BlocksLightObviLix> {
            override fun createFromParcel(source: Parcel): BlocksLightObviLix =
                    BlocksLightObviLix(source)

            override fun newArray(size: Int): Array<BlocksLightObviLix?> = arrayOfNulls(size)
        }
    }
}
