package app.listing2

/**
 * Fills in the fetched prefecture when none is selected yet and applies it to the saved draft.
 */
internal suspend fun ListingViewModel.fetchResult() {
    profileRepository.getPrefecture().onSuccess { prefecture ->
        if (prefecture != null) {
            // Only fills in when the user has not chosen a prefecture, so a manual choice is never
            // overwritten.
            if (uiState.prefectureInput.value == null) {
                uiState.prefectureInput.valueState.value = prefecture
                val draft = savedDraft
                // With no saved draft, copy is skipped and setItemDraft receives null.
                setItemDraft(draft?.copy(prefecture = prefecture))
            }
        }
    }
}
