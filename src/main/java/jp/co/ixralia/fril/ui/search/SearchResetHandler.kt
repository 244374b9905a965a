/*
 * Marks the UI refreshing, restarts loading, clears the dirty flag, then reloads the result
 * screen, in that order.
 */
package jp.co.ixralia.fril.ui.search

internal class SearchResetHandler(private val receiver: SearchViewModel) : () -> Unit {
  override fun invoke() {
    receiver.uiState.refreshing.value = true
    receiver.restartLoad()
    receiver.uiState.setDirty(false)
    receiver.loadResultScreen()
  }
}
