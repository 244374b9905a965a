/*
 * A predicate over ListingState that answers with its isNegotiable() value.
 */
package app.search2

class Installation : Function1<ListingState, Boolean> {
  override fun invoke(uiState: ListingState): Boolean = uiState.isNegotiable()
}
