/*
 * Returns true when nothing is being dragged or when the dragged key equals the expected one, and
 * false otherwise.
 */
package app.listing2

import app.ui.ReorderState

class ValueMatchCheck(
    private val owner: ReorderState<*>,
    private val expected: String,
) : Function0<Boolean> {
    override fun invoke(): Boolean {
        val current = owner.draggingKey.value
            ?: return true
        return current == expected
    }
}
