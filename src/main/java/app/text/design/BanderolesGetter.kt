/*
 * Function object that on each call returns the banderole blocks held by the given text design.
 */
package app.text.design

import textlayout.TextDesignBlock

class BanderolesGetter(private val textDesign: TextDesignWithBlocks) : (() -> List<TextDesignBlock>) {
    override fun invoke(): List<TextDesignBlock> = textDesign.banderoles
}
