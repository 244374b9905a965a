/*
 * Supplies the three-entry LowercaseTextStyle alignment array to the alignment observable.
 */
package app.text.design

import android.graphics.Paint

object AlignmentsProvider : () -> Array<Paint.Align> {
    override fun invoke(): Array<Paint.Align> = LowercaseTextStyle.alignments
}
