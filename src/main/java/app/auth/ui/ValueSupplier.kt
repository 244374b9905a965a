/*
 * Returns a value chosen by kind: 0 sets a Boolean state to true and yields Unit, 1 reports
 * whether a pager's list overflows, 2 checks a category selection, and any other kind builds a
 * NotificationSettingViewModelFactory from the activity's fields.
 */
package app.auth.ui

import androidx.compose.runtime.MutableState
import app.category.LoadState
import app.category.SelectMultipleChildCategoriesUiState
import app.ui.PagerSwipeState
import jp.co.ixralia.fril.ui.settings.NotificationSettingActivity
import jp.co.ixralia.fril.ui.settings.NotificationSettingViewModelFactory

private class ValueSupplier(
    private val kind: Int,
    private val source: Any
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                (source as MutableState<Boolean>).value = true
                Unit
            }
            1 -> {
                // True when not every item is visible or the visible items overflow the viewport
                val layoutInfo = (source as PagerSwipeState).listState.layoutInfo
                val containerSize = layoutInfo.e() - layoutInfo.h()
                val visiblePages = layoutInfo.visibleItemsInfo
                // With 5 items and 3 visible the count test alone gives true; with all 5 visible,
                // sizes summing to 900 and a container of 800, the size test gives true.
                visiblePages.size < layoutInfo.totalItemsCount || visiblePages.sumOf { it.size } > containerSize
            }
            2 -> {
                val state = source as SelectMultipleChildCategoriesUiState
                state.selectedCategoryIds.isNotEmpty() && state.loadState() == LoadState.Loaded
            }
            else -> {
                val activity = source as NotificationSettingActivity
                NotificationSettingViewModelFactory(
                    activity.notificationViewModelAssistedFactory,
                    activity.permissionHandler
                )
            }
        }
    }
}
