/*
 * Two profile actions: a plain refresh, and a click that carries a SalesFilter.
 */
package profile

sealed class ProfileAction {
    object Refresh : ProfileAction()
    data class ItemClicked(val type: SalesFilter) : ProfileAction()
}
