/*
 * Actions a paged screen can request: refresh a page, or load one, with a flag for the initial
 * load.
 */
package app.orders.ui

sealed interface PageAction {
    data class Refresh(val page: PageType) : PageAction
    data class Load(val page: PageType, val inital: Boolean) : PageAction
}
