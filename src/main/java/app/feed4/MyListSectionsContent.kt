package app.feed4

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.ui.Modifier
import app.common2.UiState
import app.ui.PlaceholderState
import mylist.common.MyListSectionContent
import mylist.model.SectionType

/**
 * Builds the list body for each section in state.items, then one trailing order-setting button. It
 * is a class rather than a lambda so the caller can remember it by its constructor inputs.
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
        // Sections are emitted in the order of state.items, each as a header followed by its body.
        state.items.forEach { sectionType ->
            val onSeeMoreClick = { onEvent(ListEntry.ShowAllButtonClick(sectionType)) }
            // The header key is derived from the section type, so each type may appear only once
            // in state.items or LazyColumn keys collide.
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
            val uiState = state.itemsState[sectionType.ordinal] ?: UiState.Loading
            val onItemClick: (SectionType, Int) -> Unit = { type, index ->
                onEvent(ListEntry.ItemClick(type, index))
            }
            val onSavedSearchConditionClick: (Int) -> Unit = { index ->
                onEvent(ListEntry.SavedSearchConditionClick(index))
            }
            val onSavedSearchConditionMenuButtonClick: (Int) -> Unit = { index ->
                onEvent(ListEntry.SavedSearchConditionMenuButtonClick(index))
            }
            val onConfirmDeleteSavedSearchCondition: (Int) -> Unit = { index ->
                onEvent(ListEntry.ConfirmDeleteSavedSearchCondition(index))
            }
            val onSavedSearchConditionNotificationEnabledChange: (Int, Boolean) -> Unit = { index, enabled ->
                onEvent(ListEntry.SavedSearchConditionNotificationEnabledChange(index, enabled))
            }
            val onUserClick: (Int) -> Unit = { index ->
                onEvent(ListEntry.UserClick(index))
            }
            val onFollowingChange: (Int, Boolean) -> Unit = { index, following ->
                onEvent(ListEntry.FollowingChange(index, following))
            }
            val onReloadWhenError = { onEvent(ListEntry.ReloadWhenError) }
            // Local copy so the lambdas below capture a value rather than the enclosing instance's
            // property.
            val placeholders = placeholders
            // Loading and non-empty Loaded share addLoadedSection; only the loading flag differs,
            // so the row layout stays the same when data arrives.
            when (uiState) {
                is UiState.Loading -> {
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

                is UiState.Error -> {
                    // Shares its key with the Empty branch; both are never emitted for one section
                    // because a state has only one variant.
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

                is UiState.Loaded -> {
                    when (val value = uiState.value) {
                        is MyListSectionContent.Empty -> {
                            // Empty content reuses the error row with its own message but no
                            // reload action, so no retry button is shown.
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
        // Has no key, so it is keyed by position; it always stays last, after every section.
        item(contentType = MyListScreenState.OrderSettingButton) {
            OrderSettingButton(
                onClick = onOrderSettingButtonClick
            )
        }
    }

    /**
     * Emits a section's rows. When loading, or when the value is of another content type, the
     * matching Empty model is used, so an item section still shows one row and list sections show
     * no rows.
     */
    private fun LazyListScope.addLoadedSection(
        sectionType: SectionType,
        loading: Boolean,
        uiState: UiState<MyListSectionContent>,
        placeholders: PlaceholderState,
        onItemClick: (SectionType, Int) -> Unit,
        onSavedSearchConditionClick: (Int) -> Unit,
        onSavedSearchConditionMenuButtonClick: (Int) -> Unit,
        onConfirmDeleteSavedSearchCondition: (Int) -> Unit,
        onSavedSearchConditionNotificationEnabledChange: (Int, Boolean) -> Unit,
        onUserClick: (Int) -> Unit,
        onFollowingChange: (Int, Boolean) -> Unit
    ) {
        val value = if (uiState is UiState.Loaded) uiState.value else null
        // The when must cover every SectionType; a new type fails to compile until it gets a
        // branch here.
        when (sectionType) {
            SectionType.LikedItems,
            SectionType.CommentedItems,
            SectionType.RecentlyViewedItems -> {
                val model = (value as? MyListSectionContent.Items) ?: MyListSectionContent.Items.Empty
                val onClick: (Int) -> Unit = { index -> onItemClick(sectionType, index) }
                // An item section is a single lazy item holding a horizontal row, not one lazy
                // item per entry.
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

            SectionType.SavedSearchConditions -> {
                val model = (value as? MyListSectionContent.SavedSearchConditions)
                    ?: MyListSectionContent.SavedSearchConditions.Empty
                val onClick: (Int) -> Unit = { index -> onItemClick(sectionType, index) }
                // Keys come from condition ids, so duplicate ids in the list would crash the
                // LazyColumn. The index passed to events is the position in the current list and
                // shifts when entries are removed.
                itemsIndexed(
                    items = model.conditions,
                    key = { _, condition -> condition.id }
                ) { index, condition ->
                    SavedSearchConditionItemContent(
                        condition = condition,
                        loading = loading,
                        onClick = { onSavedSearchConditionClick(index) },
                        onMenuButtonClick = { onSavedSearchConditionMenuButtonClick(index) },
                        onConfirmDelete = { onConfirmDeleteSavedSearchCondition(index) },
                        onNotificationEnabledChange = { enabled ->
                            onSavedSearchConditionNotificationEnabledChange(index, enabled)
                        },
                        onItemClick = { onClick(index) },
                        placeholders = placeholders
                    )
                }
                // Keyless spacer closing the section; it is added even when the list is empty.
                item(
                    contentType = MyListScreenState.Spacer
                ) { Spacer(modifier = Modifier.height(ListItemContent.SpaceSize)) }
            }

            SectionType.FollowingUsers -> {
                val model = (value as? MyListSectionContent.Users) ?: MyListSectionContent.Users.Empty
                val onClick: (Int) -> Unit = { index -> onItemClick(sectionType, index) }
                // User ids must be unique for the same reason as condition ids; the index is
                // positional.
                itemsIndexed(
                    items = model.users,
                    key = { _, user -> user.id }
                ) { index, user ->
                    FollowingUserItemContent(
                        user = user,
                        loading = loading,
                        onUserClick = { onUserClick(index) },
                        onFollowingChange = { following -> onFollowingChange(index, following) },
                        onItemClick = { onClick(index) },
                        placeholders = placeholders
                    )
                }
                item(
                    contentType = MyListScreenState.Spacer
                ) { Spacer(modifier = Modifier.height(ListItemContent.SpaceSize)) }
            }
        }
    }
}
