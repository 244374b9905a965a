package app.ui

import y1.A_2
import y1.D_2

class LabelConcatBlock(
    val prefix: String,
    val suffix: String
) : (D_2) -> Unit {
    override fun invoke(semantics: D_2) {
        // Joins prefix and suffix directly with no separator, so any spacing must come from the
        // strings.
        A_2.g(
            semantics,
            prefix + suffix
        )
    }
}
