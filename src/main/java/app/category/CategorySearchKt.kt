/*
 * Three public composables open the same category search with a different SelectCategoryType and
 * set of callbacks, all by calling SearchContent. SearchContent forwards the view model's event
 * channel to an ActionDispatcher while the lifecycle is started, hosts a root page under key "0",
 * and then hosts one page for each entry of pages whose value does not exceed the size of
 * getParentCategoryIds2(). The same viewModel goes into every page's arguments and handlers, so
 * the pages share its state.
 */
package app.category

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.common2.viewModelHost
import app.itemdetail.Category
import app.messaging.UiString
import app.category.EventHandler
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Page ids in display order; each value doubles as the host key and as the least parent-id count
 * needed to show that page.
 */
internal val pages: List<CategoryId> = listOf(CategoryId(value = 1), CategoryId(value = 2));

@Composable
public fun CategoryPickerDialog(
  onDismissRequest: Function0<Unit>,
  onCategoriesSelected: Function1<List<Category>, Unit>,
  selectedCategoryIds: List<Int>,
) {
  // Only this entry point passes the multi-select callback and preselected ids; the other two
  // leave them at their no-op and empty defaults.
  SearchContent(SelectCategoryType.DetailSearch, onDismissRequest, onCategoriesSelected = onCategoriesSelected,
      selectedCategoryIds = selectedCategoryIds)
}

@Composable
public fun SuggestionsDialog(
  onDismissRequest: Function0<Unit>,
  onCategorySelected: Function1<Category, Unit>,
  openInAppWebView: Function2<String, UiString, Unit>,
  suggestionQuery: String,
) {
  SearchContent(SelectCategoryType.Listing, onDismissRequest, onCategorySelected = onCategorySelected,
      openInAppWebView = openInAppWebView, suggestionQuery = suggestionQuery)
}

@Composable
public fun CategorySearchPanel(onDismissRequest: Function0<Unit>, onCategorySelected: Function1<Category,
    Unit>) {
  SearchContent(SelectCategoryType.SearchByCategory, onDismissRequest, onCategorySelected = onCategorySelected)
}

@Composable
public fun SearchContent(
  selectCategoryType: SelectCategoryType,
  onPreAction: Function0<Unit>,
  viewModel: CategoryViewModel = viewModel(),
  onCategorySelected: Function1<Category, Unit> = {},
  onCategoriesSelected: Function1<List<Category>, Unit> = {},
  openInAppWebView: Function2<String, UiString, Unit> = { _, _ -> },
  suggestionQuery: String = "",
  selectedCategoryIds: List<Int> = emptyList(),
) {
  // Rebuilt when any callback changes, and because it is a key of the LaunchedEffect below, that
  // also restarts event collection with the new callbacks.
  val eventHandler = remember(onPreAction, onCategorySelected, onCategoriesSelected) {
    ActionDispatcher(onPreAction, onCategorySelected, onCategoriesSelected)
  }
  val lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current
  // Collect view model events while the lifecycle is at least STARTED.
  LaunchedEffect(viewModel, lifecycleOwner, eventHandler) {
    // The channel is consumed, not replayed: each event goes to one collector, and events sent
    // while stopped wait in the channel until collection resumes.
    val eventFlow = viewModel.events.receiveAsFlow()
    // Launched in this effect's scope, so collection ends when the effect leaves or restarts.
    launch {
      lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        eventFlow.collect { eventHandler(it) }
      }
    }
  }
  // Arguments are remembered on type and query, so the root page receives new args only when one
  // of those changes.
  viewModelHost("0", savedArgs =
      remember(selectCategoryType, suggestionQuery) {
        CategoryRootPageArgs(selectCategoryType, suggestionQuery)
      }, keepAlive = false) {
    CategoryDialog(onPreAction,
      remember(viewModel, selectCategoryType, openInAppWebView) {
        EventHandler(viewModel, selectCategoryType, openInAppWebView, 1)
      })
  }
  for (`element`: CategoryId in pages) {
    val categoryId: Int = `element`.value
    // With two parent ids both pages show; with one, only page 1; with none, only the root page.
    if (viewModel.getParentCategoryIds2().size >= categoryId) {
      viewModelHost(categoryId.toString(), savedArgs =
          remember(selectCategoryType, viewModel, categoryId, selectedCategoryIds) {
            CategoryPageArgs(selectCategoryType, viewModel, categoryId, selectedCategoryIds)
          }, keepAlive = false) {
        // Page 2 under a multi-selection type gets the loadable dialog with retry; page 1, or page
        // 2 under a single-selection type, gets the selection dialog.
        if (categoryId != 2 || !selectCategoryType.isMultipleSelection) {
          SelectionSuggestionDialog(
            remember(viewModel, categoryId) {
              DismissAction(viewModel, categoryId)
            },
            remember(viewModel, selectCategoryType) {
              SelectedCategoryHandler(viewModel, selectCategoryType)
            })
        }
        else {
          LoadableSuggestionDialog(
            remember(viewModel, categoryId) {
              RetryAction(viewModel, categoryId)
            },
            remember(viewModel) {
              CategoriesLoadedHandler(viewModel)
            })
        }
      }
    }
  }
}
