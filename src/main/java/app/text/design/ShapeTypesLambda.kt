package app.text.design

import ornaments.LongLineLayout

/** The frames that the rotated design draws above and below its text. */
class ShapeTypesLambda : () -> Array<LongLineLayout.LongLineType> {
    override fun invoke(): Array<LongLineLayout.LongLineType> = arrayOf(
        LongLineLayout.LongLineType.rect,
        LongLineLayout.LongLineType.doubleRect,
        LongLineLayout.LongLineType.doubleRectFirstPunctuated,
        LongLineLayout.LongLineType.doubleRectSecondPunctuated
    )

    companion object {
        @JvmField
        val instance = ShapeTypesLambda()
    }
}
