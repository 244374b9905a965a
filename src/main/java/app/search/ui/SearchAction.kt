/*
 * Lists the user actions a ranking screen hands to its action handler.
 */
package app.search.ui

internal sealed interface SearchAction {
    class ItemSelected(val index: Int) : SearchAction
    data object NavigateUp : SearchAction
}
