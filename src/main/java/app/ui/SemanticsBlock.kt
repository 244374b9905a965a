/*
 * Applies the tag to the receiver and, only while the dismiss state's anchored value is Open, adds
 * a SettingsList for the click action.
 */
package app.ui

internal class SemanticsBlock(
    val tag: String,
    val state: DismissState,
    val onClickAction: fh.e_2,
) : (y1.D_2) -> Unit {
    override fun invoke(p1: y1.D_2) {
        val l = p1
        l.i(y1.v_2.e_4, this@SemanticsBlock.tag)
        if (state.anchoredState.h.value == B0.n1_2.Open) {
            y1.A_2.c(l, SettingsList(state, onClickAction))
        }
    }
}
