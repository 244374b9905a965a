package app.text.design

import textlayout.TextDesignBlock

/**
 * Supplies the design's current banderoles each time it is invoked.
 */
class BanderolesGetter(private val obviLix: ObviLixWithBlocks) : (() -> List<TextDesignBlock>) {
    override fun invoke(): List<TextDesignBlock> = obviLix.banderoles
}
