/*
 * Zero-argument callback that passes its stored enum value to onSelect.
 */
package app.selector

class SelectInvoker<T : Enum<T>>(
    val onSelect: (T) -> Unit,
    val value: T,
) : () -> Unit {
    override fun invoke() {
        onSelect(value)
    }
}
