package app.imagepicker

import ads.identifier.layoutChanges
import app.listing2.CanSubmitLambda
import app.listing2.PriceSuggestionCollector
import kotlinx.coroutines.flow.combine

// Combines the view model's state with the activity's layout changes and hands every result to the view model.
suspend fun collectLayoutChanges(fragment: ItemListViewModel) {
    val listingViewModel = fragment.viewModel
    // The activity must be attached here, since requireActivity throws otherwise.
    val layoutFlow = layoutChanges(activity = fragment.requireActivity())
    // Suspends for as long as both flows keep emitting.
    listingViewModel.saveDraftType.combine(layoutFlow, CanSubmitLambda(listingViewModel))
        .collect(PriceSuggestionCollector(viewModel = listingViewModel))
}
