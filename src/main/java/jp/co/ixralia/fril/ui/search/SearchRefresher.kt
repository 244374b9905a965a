/*
 * Wraps the view model's search() as a no-argument callback with no other logic.
 */
package jp.co.ixralia.fril.ui.search

internal class SearchRefresher(private val receiver: SearchViewModel) : () -> Unit {
  override fun invoke() {
    receiver.search()
  }
}
