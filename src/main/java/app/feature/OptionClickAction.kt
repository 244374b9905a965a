/*
 * No-argument action that passes its stored option to onSelect.
 */
package app.feature

class OptionClickAction(
    private val option: String,
    private val onSelect: (String) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onSelect(option)
    }
}
