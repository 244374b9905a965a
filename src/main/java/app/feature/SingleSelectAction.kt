/*
 * Actions the view model emits to the screen, carrying the chosen option's value.
 */
package app.feature

sealed interface SingleSelectAction {
    data class OptionSelected(val optionValue: String) : SingleSelectAction
}
