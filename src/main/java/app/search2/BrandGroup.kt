/*
 * A predicate over ListingState that answers with its isShippingIncluded() value.
 */
package app.search2

class BrandGroup : Function1<ListingState, Boolean> {
  override fun invoke(uiState: ListingState): Boolean = uiState.isShippingIncluded()
}
