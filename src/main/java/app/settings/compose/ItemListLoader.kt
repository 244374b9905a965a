/*
 * Loads the saved search conditions from the repository and turns each one into a
 * SavedSearchConditionNotificationSettings row. Each row is built in its own async job in the
 * caller's CoroutineScope, and all jobs are awaited together. A repository failure is passed on
 * unchanged.
 */
package app.settings.compose

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import app.messaging.UiString
import app.search.NotificationFrequency

class ItemListLoader(
    private val viewModel: SearchConditionViewModel
) {

    suspend fun CoroutineScope.load(): Result<List<SavedSearchConditionNotificationSettings>> {
        val result = viewModel.searchConditionRepository.getSavedSearchConditions(true)

        // awaitAll throws if any row job fails, so one failed job fails the whole load rather than
        // producing a partial list.
        return result.fold(
            onSuccess = { conditions ->
                // Each condition's title is generated concurrently.
                val deferred = conditions.map { condition ->
                    async {
                        val sizes = viewModel.generateSearchConditionTitleUseCase
                            .fetchSizes(condition.condition, false)

                        // If fetching sizes fails, the subtitle falls back to the empty string
                        // instead of failing the row.
                        val query = sizes.getOrDefault("")

                        // This inner query shadows the sizes text only inside the when, so the
                        // title comes from the condition's own query, or from a fixed string
                        // resource when that query is null.
                        val title = when (val query = condition.condition.query) {
                            null -> UiString.StringRes(2131953121)
                            else -> UiString.RawString(query)
                        }

                        // A frequency id of 0 counts as notifications off, and any other id counts
                        // as on.
                        val notificationEnabled =
                            condition.notificationFrequency.id != 0

                        val frequencyDescription =
                            NotificationFrequency.getDescriptionRes(condition.notificationFrequency.id)

                        SavedSearchConditionNotificationSettings(
                            condition.id,
                            title,
                            UiString.RawString(query),
                            notificationEnabled,
                            UiString.StringRes(frequencyDescription),
                        )
                    }
                }

                val list = deferred.awaitAll()

                Result.success(list)
            },
            onFailure = { cause ->
                Result.failure(cause)
            }
        )
    }
}
