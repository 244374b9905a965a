/*
 * Loads one section through the matching view model call and stores the outcome as Loaded or Error
 * in that section's slot of the shared paging list. When the filter state is expanded, its
 * expanded flag is then recomputed from whether any slot is still Loading.
 */
package app.feed4

import app.common2.ErrorMessages
import app.common2.UiState2
import mylist.model.SectionType

class LoadSectionState(
    private val feedState: FilterState,
    private val section: SectionType,
    private val viewModel: MyListTabViewModel
) {
    suspend fun load() {
        val pendingList = feedState.pagingSlots
        // Each section's state sits at the position of the section's ordinal.
        val index = section.ordinal
        val result = when (section) {
            SectionType.LikedItems -> viewModel.loadLikedItems()
            SectionType.CommentedItems -> viewModel.loadCommentedItems()
            SectionType.RecentlyViewedItems -> viewModel.loadRecentlyViewedItems()
            SectionType.SavedSearchConditions -> viewModel.loadSavedSearchConditions()
            SectionType.FollowingUsers -> viewModel.loadFollowingUsers()
        }
        val error = result.exceptionOrNull()
        val newState = if (error == null) {
            UiState2.Loaded(result.getOrThrow())
        } else {
            UiState2.Error(ErrorMessages.toUiError(error))
        }
        pendingList.set(index, newState)

        // Example: if this load fills the last Loading slot, the flag becomes false.
        if (feedState.isExpanded) {
            feedState.expandedState.value = pendingList.any { 
                it == UiState2.Loading 
            }
        }
    }
}
