/*
 * Semantics block that passes text to A_2.k, and a TextLayoutCollector over valueState to A_2.d.
 */
package app.ui

import A1.b_2
import G0.v0_2
import y1.A_2
import y1.D_2

class SemanticsBlock2(
    val text: b_2,
    val valueState: v0_2
) : (D_2) -> Unit {
    override fun invoke(semantics: D_2) {
        A_2.k(semantics, text)
        A_2.d(semantics, TextLayoutCollector(valueState))
    }
}
