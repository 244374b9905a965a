/*
 * Closes the drawer with animation, suspending the caller while animateToClosed runs.
 */
package app.search2

import app.ui.DismissState

suspend fun DrawerStateCoroutine(drawerState: DismissState) {
    drawerState.animateToClosed()
}
