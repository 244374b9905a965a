/*
 * Adapts single-select actions to a plain String callback by forwarding the selected option's
 * value.
 */
package app.feature

/**
 * Binds [SingleSelectAction.OptionSelected] to a String callback.
 */
class StringEventHandler(val callback: (String) -> Unit) : (SingleSelectAction) -> Unit {
    override fun invoke(action: SingleSelectAction) {
        when (action) {
            is SingleSelectAction.OptionSelected -> callback(action.optionValue)
        }
    }
}
