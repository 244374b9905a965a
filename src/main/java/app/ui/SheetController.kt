package app.ui

import B0.Q2_2
import Hc.a_2

/**
 * Exposes a sheet state with text and error flows, plus dismiss and reset.
 */
interface SheetController {
    val state: Q2_2
    val textFlow: a_2
    val errorFlow: a_2
    fun dismiss()
    fun reset()
}
