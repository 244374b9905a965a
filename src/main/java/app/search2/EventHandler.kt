/*
 * Two callbacks that route UI events. EventHandler starts a drawer coroutine for the sheet state
 * and then forwards the search condition. CategoryEventHandler sends each category event either to
 * category selection or to web-link handling.
 */
package app.search2

import app.category.CategoryEvent
import app.category.CategoryViewModel
import app.category.SelectCategoryType
import app.messaging.UiString
import app.ui.DismissState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class EventHandler(
    val scope: CoroutineScope,
    val sheetState: DismissState,
    val newItemEvents: (showFilterSheet: SearchCondition) -> Unit,
) : Function1<SearchCondition, Unit> {
    override fun invoke(it: SearchCondition) {
        // launch returns without waiting for DrawerStateCoroutine, so newItemEvents below runs
        // before the drawer work has finished.
        scope.launch(
            block =
                DrawerStateCoroutine(
                    drawerState = sheetState,
                ),
        )

        newItemEvents(it)
    }
}

class CategoryEventHandler(
    val categoryViewModel: CategoryViewModel,
    val viewModel: SelectCategoryType,
    val onWebItemSelect: (url: String, title: UiString.StringRes) -> Unit,
) : Function1<CategoryEvent, Unit> {
    override fun invoke(it: CategoryEvent) {
        when (it) {
            is CategoryEvent.CategorySelected -> {
                // Whether the pick adds to or replaces the current selection depends on the
                // isMultipleSelection flag of the second view model, not on the event.
                categoryViewModel.selectCategory(
                    category = it.category,
                    isMultipleSelection = viewModel.isMultipleSelection,
                )
            }
            is CategoryEvent.WebLinkClicked -> {
                onWebItemSelect(it.url, it.title)
            }
        }
    }
}
