/*
 * Builds the screen state for a list of saved search conditions by loading them concurrently. The
 * public action opens a coroutineScope and hands it to the private loader. The loader starts one
 * async job per condition, awaits them all and wraps the results, in input order, into an
 * ItemDetailOrderScreenState. Each job asks the view model's title use case for the condition's
 * sizes and maps the stored condition into a display payload.
 */
package app.feed4

import app.itemlist.ui.FollowedUsersModel.ConditionItems
import app.itemlist.ui.FollowedUsersModel.ItemDetailOrderScreenState
import app.itemlist.ui.FollowedUsersModel.ItemDetailOrderScreenState.ItemDetailOrderPayload
import app.listing.TimelineSavedSearchCondition
import app.search.NotificationFrequency
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

class LoadSearchConditionsAction(
    private val items: List<TimelineSavedSearchCondition>,
    private val viewModel: MyListTabViewModel,
) {
    suspend operator fun invoke(): ItemDetailOrderScreenState {
        return coroutineScope {
            // coroutineScope returns only after every child job finishes; if one load throws,
            // awaitAll rethrows and the remaining jobs are cancelled.
            LoadSearchConditionsAsync(items, viewModel)(this)
        }
    }

    private class LoadSearchConditionsAsync(
        private val items: List<TimelineSavedSearchCondition>,
        private val viewModel: MyListTabViewModel,
    ) {
        suspend operator fun invoke(scope: CoroutineScope): ItemDetailOrderScreenState {
            val savedSearchConditions =
                items.map { savedCondition ->
                    scope.async {
                        LoadSearchConditionItem.load(
                            savedCondition,
                            viewModel,
                        )
                    }
                }.awaitAll()

            // An empty input list produces a state with an empty item list.
            return ItemDetailOrderScreenState(
                items = savedSearchConditions,
            )
        }

        private companion object {
            class LoadSearchConditionItem {
                companion object {
                    suspend fun load(
                        condition: TimelineSavedSearchCondition,
                        viewModelScope: MyListTabViewModel,
                    ): ItemDetailOrderPayload {
                        val savedSearchCondition = condition.savedSearchCondition
                        // Category descendants are excluded; a failed fetch yields an empty string
                        // instead of failing the whole load.
                        val categoryConditionSize =
                            viewModelScope.generateSearchConditionTitleUseCase.fetchSizes(
                                condition = savedSearchCondition.condition,
                                withCategoryDescendants = false,
                            ).getOrDefault("")
                        return ItemDetailOrderPayload(
                            conditionId = savedSearchCondition.id,
                            condition = savedSearchCondition.condition,
                            enableNotifications = savedSearchCondition.notificationFrequency != NotificationFrequency(0),
                            categoryConditionSize = categoryConditionSize,
                            items = ConditionItems(condition.items),
                        )
                    }
                }
            }
        }
    }
}
