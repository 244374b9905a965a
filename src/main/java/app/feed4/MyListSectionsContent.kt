/*
 * Builds the LazyColumn body for the list screen. For each section type in state.items it emits a
 * header, then a body chosen from that section's paging state, and after all sections a single
 * order-setting button. Taps are turned into ListEntry values for onEvent, and index-based
 * callbacks look up the tapped entry in the section's loaded model at tap time. They do nothing
 * while no model of the matching kind is loaded. Loading and loaded sections share
 * addLoadedSection, which substitutes an empty or placeholder model when no data is present.
 */
package app.feed4

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.common2.UiState2
import app.itemlist.ui.FollowedUsersModel
import app.ui.PlaceholderState
import mylist.model.SectionType

/**
 * All state and callbacks are fixed at construction, so showing new state takes a new instance,
 * which MyListContent gets by remembering it against these same inputs.
 */
class MyListSectionsContent(
    private val state: FilterState,
    private val onOrderSettingButtonClick: () -> Unit,
    private val placeholders: PlaceholderState,
    private val onEvent: (ListEntry) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(
        lazyListScope: LazyListScope
    ): Unit = with(lazyListScope) {
        state.items.forEach { sectionType ->
            val onSeeMoreClick = { onEvent(ListEntry.SectionEntry(sectionType)) }
            // The key is computed from the section type, so a section's header keeps the same key
            // across rebuilds; LazyColumn needs unique keys, so the keys of different sections
            // must differ.
            item(
                key = MyListScreenState.Header.title(sectionType),
                contentType = MyListScreenState.Header
            ) {
                SectionHeaderItemContent(
                    sectionType = sectionType,
                    onSeeMoreClick = onSeeMoreClick
                )
            }
            // Section states are stored at the ordinal of their section type
            val uiState = state.pagingSlots[sectionType.ordinal] ?: UiState2.Loading
            // Taps carry the entry they hit, read from the section's loaded value.
            val value = (uiState as? UiState2.Loaded)?.data
            // The entry is read when the tap happens, not when the item is built, and the tap is
            // dropped unless the section is loaded as Items. For example, with three loaded items,
            // a tap at index 2 sends SectionItemEntry(type, 2, 3, items[2]).
            val onItemClick: (SectionType, Int) -> Unit = { type, index ->
                (value as? FollowedUsersModel.Items)?.let { items ->
                    onEvent(ListEntry.SectionItemEntry(type, index, items.size, items[index]))
                }
            }
            // This is null unless the section is loaded with saved search conditions, and in that
            // case the click, delete and notification callbacks below send nothing.
            val conditions = value as? FollowedUsersModel.ItemDetailOrderScreenState
            val onSavedSearchConditionClick: (Int) -> Unit = { index ->
                conditions?.let { onEvent(ListEntry.ItemEntry(index, it[index])) }
            }
            // The menu event carries only the index, so unlike the other condition callbacks it is
            // sent even when no conditions are loaded.
            val onSavedSearchConditionMenuButtonClick: (Int) -> Unit = { index ->
                onEvent(ListEntry.IndexEntry(index))
            }
            val onConfirmDeleteSavedSearchCondition: (Int) -> Unit = { index ->
                conditions?.let { onEvent(ListEntry.ItemRemovedEntry(index, it[index])) }
            }
            val onSavedSearchConditionNotificationEnabledChange: (Int, Boolean) -> Unit = { index, enabled ->
                conditions?.let { onEvent(ListEntry.ItemToggledEntry(index, it[index], enabled)) }
            }
            // This is null unless the section is loaded as a following-users list, and in that
            // case user taps and follow toggles are ignored.
            val users = value as? FollowedUsersModel.FollowingUsersList
            val onUserClick: (Int) -> Unit = { index ->
                users?.let { onEvent(ListEntry.UserIndexEntry(index, it[index])) }
            }
            val onFollowingChange: (Int, Boolean) -> Unit = { index, following ->
                users?.let { onEvent(ListEntry.UserEntry(index, it[index], following)) }
            }
            // The retry event carries no section type, so a retry from any section sends the same
            // HeaderEntry.
            val onReloadWhenError = { onEvent(ListEntry.HeaderEntry) }
            val placeholders = placeholders
            // There are three display paths: Loading renders the section body with placeholders, a
            // state-level Error renders a retryable message, and Loaded renders either the model's
            // own error message or the real body.
            when (uiState) {
                is UiState2.Loading -> {
                    // Loading reuses the loaded layout with loading = true, and since uiState
                    // holds no data here, addLoadedSection falls back to empty or placeholder
                    // models.
                    addLoadedSection(
                        sectionType = sectionType,
                        loading = true,
                        uiState = uiState,
                        placeholders = placeholders,
                        onItemClick = onItemClick,
                        onSavedSearchConditionClick = onSavedSearchConditionClick,
                        onSavedSearchConditionMenuButtonClick = onSavedSearchConditionMenuButtonClick,
                        onConfirmDeleteSavedSearchCondition = onConfirmDeleteSavedSearchCondition,
                        onSavedSearchConditionNotificationEnabledChange = onSavedSearchConditionNotificationEnabledChange,
                        onUserClick = onUserClick,
                        onFollowingChange = onFollowingChange
                    )
                }

                is UiState2.Error -> {
                    // This shares its key scheme with the loaded-error case below, and only one of
                    // the two is ever emitted for a section.
                    item(
                        key = MyListScreenState.ErrorMessage.title(sectionType),
                        contentType = MyListScreenState.ErrorMessage
                    ) {
                        ErrorMessageItemContent(
                            // string resource id of the load error message
                            messageRes = 2131952450,
                            onReloadWhenError = onReloadWhenError
                        )
                    }
                }

                is UiState2.Loaded -> {
                    // A load can succeed yet carry FollowedUsersModel.Error; its message comes
                    // from the model and, unlike the state-level Error above, it offers no reload
                    // action.
                    when (val value = uiState.data) {
                        is FollowedUsersModel.Error -> {
                            item(
                                key = MyListScreenState.ErrorMessage.title(sectionType),
                                contentType = MyListScreenState.ErrorMessage
                            ) {
                                ErrorMessageItemContent(
                                    messageRes = value.messageRes,
                                    onReloadWhenError = null
                                )
                            }
                        }

                        else -> {
                            addLoadedSection(
                                sectionType = sectionType,
                                loading = false,
                                uiState = uiState,
                                placeholders = placeholders,
                                onItemClick = onItemClick,
                                onSavedSearchConditionClick = onSavedSearchConditionClick,
                                onSavedSearchConditionMenuButtonClick = onSavedSearchConditionMenuButtonClick,
                                onConfirmDeleteSavedSearchCondition = onConfirmDeleteSavedSearchCondition,
                                onSavedSearchConditionNotificationEnabledChange = onSavedSearchConditionNotificationEnabledChange,
                                onUserClick = onUserClick,
                                onFollowingChange = onFollowingChange
                            )
                        }
                    }
                }
            }
        }
        // This item has no key, so LazyColumn identifies it by position; it is emitted once, after
        // every section.
        item(contentType = MyListScreenState.OrderSettingButton) {
            OrderSettingButton(
                onClick = onOrderSettingButtonClick
            )
        }
    }

    /**
     * Emits a section's body according to its type. Each branch falls back to an empty model, or
     * to a single placeholder for saved search conditions, when uiState is not Loaded or holds a
     * different model kind. This lets the same layout serve both the loading and the loaded
     * states.
     */
    private fun LazyListScope.addLoadedSection(
        sectionType: SectionType,
        loading: Boolean,
        uiState: UiState2<FollowedUsersModel>,
        placeholders: PlaceholderState,
        onItemClick: (SectionType, Int) -> Unit,
        onSavedSearchConditionClick: (Int) -> Unit,
        onSavedSearchConditionMenuButtonClick: (Int) -> Unit,
        onConfirmDeleteSavedSearchCondition: (Int) -> Unit,
        onSavedSearchConditionNotificationEnabledChange: (Int, Boolean) -> Unit,
        onUserClick: (Int) -> Unit,
        onFollowingChange: (Int, Boolean) -> Unit
    ) {
        val value = if (uiState is UiState2.Loaded) uiState.data else null
        when (sectionType) {
            // The three item-history sections share one ItemRowSection item whose key is computed
            // from the section type. For example, while loading the model is Items(emptyList())
            // and loading is true.
            SectionType.LikedItems,
            SectionType.CommentedItems,
            SectionType.RecentlyViewedItems -> {
                val model = (value as? FollowedUsersModel.Items) ?: FollowedUsersModel.Items(emptyList())
                // Binds the section type here, so ItemRowSection only has to report the tapped
                // index.
                val onClick: (Int) -> Unit = { index -> onItemClick(sectionType, index) }
                item(
                    key = MyListScreenState.Items.title(sectionType),
                    contentType = MyListScreenState.Items
                ) {
                    ItemRowSection(
                        loading = loading,
                        model = model,
                        onItemClick = onClick,
                        placeholders = placeholders
                    )
                }
            }

            // While the section is loading, click, delete and notification taps on the placeholder
            // row send nothing, because the condition callbacks find no loaded conditions.
            SectionType.SavedSearchConditions -> {
                // While loading, one placeholder row stands for the conditions.
                val model = (value as? FollowedUsersModel.ItemDetailOrderScreenState)
                    ?: FollowedUsersModel.ItemDetailOrderScreenState(listOf(FollowedUsersModel.ItemDetailOrderScreenState.ItemDetailOrderPayload.placeholder))
                // There is one lazy item per condition, keyed by condition id so that rows keep
                // their identity when conditions are added or removed, which means ids must be
                // unique within the section. The list is rebuilt through the model's size and
                // indexer.
                itemsIndexed(
                    items = List(model.size) { model[it] },
                    key = { _, condition -> condition.id }
                ) { index, condition ->
                    // A deleted condition is hidden.
                    if (!condition.hidden.value) SavedSearchConditionItemContent(
                        condition = condition,
                        loading = loading,
                        onClick = { onSavedSearchConditionClick(index) },
                        onMenuButtonClick = { onSavedSearchConditionMenuButtonClick(index) },
                        onConfirmDelete = { onConfirmDeleteSavedSearchCondition(index) },
                        onNotificationEnabledChange = { enabled ->
                            onSavedSearchConditionNotificationEnabledChange(index, enabled)
                        },
                        onItemClick = { item ->
                            onEvent(ListEntry.SectionItemEntry(sectionType, item, condition.items.size, condition.items[item]))
                        },
                        placeholders = placeholders
                    )
                }
                // A fixed 16 dp gap closes the section; it has no key, so it is identified by
                // position.
                item(
                    contentType = MyListScreenState.Spacer
                ) { Spacer(modifier = Modifier.height(16.dp)) }
            }

            // Each followed user gets its own item keyed by user id. An item tap inside a user's
            // row reports the index within that user's items and the size of that list.
            SectionType.FollowingUsers -> {
                // Unlike saved search conditions, a loading section here falls back to an empty
                // list, so only the header and the closing spacer are emitted until users load.
                val model = (value as? FollowedUsersModel.FollowingUsersList) ?: FollowedUsersModel.FollowingUsersList(emptyList())
                itemsIndexed(
                    items = model.users,
                    key = { _, user -> user.id }
                ) { index, user ->
                    FollowingUserItemContent(
                        user = user,
                        loading = loading,
                        onUserClick = { onUserClick(index) },
                        onFollowingChange = { following -> onFollowingChange(index, following) },
                        onItemClick = { item ->
                            onEvent(ListEntry.SectionItemEntry(sectionType, item, user.items.size, user.items[item]))
                        },
                        placeholders = placeholders
                    )
                }
                item(
                    contentType = MyListScreenState.Spacer
                ) { Spacer(modifier = Modifier.height(16.dp)) }
            }
        }
    }
}
