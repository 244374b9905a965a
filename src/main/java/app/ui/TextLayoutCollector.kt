package app.ui

import A1.H_2
import G0.v0_2

class TextLayoutCollector(
    val valueState: v0_2
) : (MutableList<H_2>) -> Boolean {
    override fun invoke(textLayoutResults: MutableList<H_2>): Boolean {
        val value = valueState.value as H_2?
        return if (value != null) {
            textLayoutResults.add(value)
            true
        } else {
            false
        }
    }
}
