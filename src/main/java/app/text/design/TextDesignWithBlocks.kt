package app.text.design

import android.os.Parcel
import app.textdesign.TextDesignAttributes
import lines.DefaultLineLayout
import lines.LineLayout
import text.measure.StringList
import textlayout.TextDesignBlock

/** How a line of a design with blocks is set: on its band, or cut out of it. */
enum class BlockType {
    normal,
    masked
}

/**
 * A text design that sets each line on a band: the lines take the design's [banderoles] in
 * turn.
 */
abstract class TextDesignWithBlocks : TextLayoutDesign {

    var banderoles: List<TextDesignBlock> = defaultBanderoles

    /** Set to keep every line on its band, never cut out. */
    var maskDisabled = false

    constructor(identifier: String, fonts: List<String>, banderoles: List<TextDesignBlock>) : super(identifier, fonts) {
        this.banderoles = banderoles
    }

    constructor(parcel: Parcel) : super(parcel)

    override fun createLine(words: StringList, index: Int, width: Float, attributes: TextDesignAttributes): LineLayout =
        createTypedLine(words, BlockType.normal, width, attributes).also { line ->
            if (banderoles.isNotEmpty()) line.block = banderoles[index % banderoles.size]
        }

    /** A line of the given type; a masked line is cut out of its band. */
    open fun createTypedLine(words: StringList, type: BlockType, width: Float, attributes: TextDesignAttributes): LineLayout =
        DefaultLineLayout(words, width, attributes).also { line ->
            line.masked = type == BlockType.masked
            if (line.masked && line.block == null && banderoles.isNotEmpty()) line.block = banderoles[0]
        }

    companion object {
        @JvmField
        val defaultBanderoles = listOf(TextDesignBlock.fullBlock)
    }
}
