/*
 * Builds the detailed search screen around a DetailSearchViewModel. The view model is registered
 * as an observer of the current lifecycle, its uiState feeds both the list and the filter sheet,
 * and each user callback goes to a view-model method. Results travel the other way: the view model
 * queues actions in pendingJobs, and the screen forwards them to onSearch while at least STARTED.
 * Conditions changed by the host reach the view model through conditionProvider, and an optional
 * content hook lets the host take part in back handling.
 */
package app.search2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.snapshotFlow
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.common2.throttleAction
import app.common2.throttleFunction1
import app.search.SearchCondition
import app.ui.TopAppBar
import jp.co.ixralia.fril.R
import app.listing4.CategoryFilter
import app.listing4.PercentOption
import app.listing4.TransactionType
import jp.co.ixralia.fril.model.item.Brands
import app.itemdetail.Category
import app.itemdetail.SizeGroup
import app.listing4.ItemColor
import app.listing4.ItemStatus
import jp.co.ixralia.fril.ui.search.detail.DetailSearchViewModel
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Stacks a TopAppBar over the screen in one Column. The modifier reaches only the Column, and the
 * screen runs with its defaults, so there is no host condition feed and no back handler.
 */
@Composable
fun SearchTopBar(
    navigateUp: () -> Unit,
    onSearch: (SearchCondition) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        TopAppBar(
            navigateUp = navigateUp,
            title = stringResource(R.string.search_detail_search_title)
        )
        DetailSearchScreen(onSearch = onSearch)
    }
}

@Composable
internal fun DetailSearchContent(
    state: SearchFilterState,
    onItemClick: (FilterType) -> Unit,
    onItemCheckedChange: (FilterType, Boolean) -> Unit,
    onClearClick: () -> Unit,
    onSearchClick: () -> Unit,
    onDismissDialogRequest: (DetailSearchDialog) -> Unit,
    onEditItemSelected: () -> Unit,
    onClearItemSelected: () -> Unit,
    onBrandsSelected: (List<Brands.Brand>) -> Unit,
    onCategoriesSelected: (List<Category>) -> Unit,
    onSizeGroupSelected: (SizeGroup) -> Unit,
    onSizesSelected: (SizeGroup?, List<Int>) -> Unit,
    onColorsSelected: (List<ItemColor>) -> Unit,
    onConditionsSelected: (List<ItemStatus>) -> Unit,
    onTransactionTypeSelected: (TransactionType?) -> Unit,
    onOfficialShopFilterSelected: (CategoryFilter) -> Unit,
    onSuperKangenFilterSelected: (PercentOption) -> Unit,
    modifier: Modifier,
) {
    // SearchScreen and FilterSheet read the same state, so the list and the sheet redraw from one
    // snapshot; only SearchScreen receives the modifier.
    SearchScreen(
        uiState = state,
        onItemClick = onItemClick,
        onItemCheckedChange = onItemCheckedChange,
        onClearButtonClick = onClearClick,
        onSearchButtonClick = onSearchClick,
        modifier = modifier,
    )

    FilterSheet(
        onDismissRequest = onDismissDialogRequest,
        onEditItemSelected = onEditItemSelected,
        onClearItemSelected = onClearItemSelected,
        onBrandsSelected = onBrandsSelected,
        onCategoriesSelected = onCategoriesSelected,
        onSizeGroupSelected = onSizeGroupSelected,
        onSizesSelected = onSizesSelected,
        onColorsSelected = onColorsSelected,
        onConditionsSelected = onConditionsSelected,
        onTransactionTypeSelected = onTransactionTypeSelected,
        onOfficialShopFilterSelected = onOfficialShopFilterSelected,
        onSuperKangenFilterSelected = onSuperKangenFilterSelected,
        uiState = state,
    )
}

@Composable
fun DetailSearchScreen(
    onSearch: (SearchCondition) -> Unit,
    modifier: Modifier = Modifier,
    conditionProvider: () -> SearchCondition = remember { { SearchCondition.EMPTY } },
    content: (suspend (() -> Unit) -> Unit)? = null,
    viewModel: DetailSearchViewModel = viewModel(),
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val state = viewModel.uiState
    // Keyed on the view model and the owner: if either changes, the disposable returned below
    // removes the old registration before the new one is added, so the view model is never left
    // observing a stale owner.
    DisposableEffect(viewModel, lifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(viewModel)
        LifecycleObserverDisposable(
            owner = lifecycleOwner,
            observer = viewModel,
        )
    }

    // 検索アクションは STARTED 以上の間だけ受け取る
    LaunchedEffect(viewModel, lifecycleOwner, onSearch) {
        // receiveAsFlow, unlike consumeAsFlow, can be collected again after each repeatOnLifecycle
        // restart, and each queued action is received by one collector only.
        val actions = viewModel.pendingJobs.receiveAsFlow()
        // Runs in the effect's scope, so collection ends when this effect leaves composition or
        // restarts.
        launch(EmptyCoroutineContext) {
            lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                actions.collect { action ->
                    when (action) {
                        is SearchFilterAction.ConditionAction -> onSearch(action.condition)
                    }
                }
            }
        }
    }

    // The default conditionProvider is remembered, so recomposition alone does not restart this
    // effect. snapshotFlow emits the provider's value when collection starts and afterwards only
    // values unequal to the last one; drop(1) skips that first read. For example, a provider
    // returning A and then B calls updateExternalSearchCondition once, with B.
    LaunchedEffect(viewModel, conditionProvider) {
        snapshotFlow(conditionProvider)
            .drop(1)
            .collect {
                viewModel.updateExternalSearchCondition(condition = it)
            }
    }

    // Back is intercepted only when a host supplies content; otherwise the screen leaves back
    // presses to other handlers.
    if (content != null) {
        // The host's close (the drawer's) runs on back, then the screen's own dialogs close.
        val scope = rememberCoroutineScope()
        // The coroutine lets content suspend before or after it calls onClosed; the scope is bound
        // to composition, so this work is cancelled if the screen leaves.
        BackHandler { scope.launch { content.invoke(viewModel::onClosed) } }
    }

    // Item clicks and the search button pass through the throttle helpers; the other handlers are
    // plain bound references to the view model.
    val onItemClick = throttleFunction1(action = viewModel::onItemClick)

    val onItemCheckedChange = viewModel::onItemCheckedChange

    val onClearClick = viewModel::onClearButtonClick

    val onSearchClick = throttleAction(viewModel::onSearchButtonClick)

    val onDismissDialogRequest = viewModel::onDismissDialogRequest

    val onEditItemSelected = viewModel::onEditItemSelected

    val onClearItemSelected = viewModel::onClearItemSelected

    val onBrandsSelected = viewModel::onBrandsSelected

    val onCategoriesSelected = viewModel::onCategoriesSelected

    val onSizeGroupSelected = viewModel::onSizeGroupSelected

    val onSizesSelected = viewModel::onSizesSelected
    val onColorsSelected = viewModel::onColorsSelected
    val onConditionsSelected = viewModel::onConditionsSelected
    val onTransactionTypeSelected = viewModel::onTransactionTypeSelected
    val onOfficialShopFilterSelected = viewModel::onOfficialShopFilterSelected
    val onSuperKangenFilterSelected = viewModel::onSuperKangenFilterSelected

    // The state and all handlers are handed down unchanged, and DetailSearchContent adds no logic
    // of its own.
    DetailSearchContent(
        state = state,
        onItemClick = onItemClick,
        onItemCheckedChange = onItemCheckedChange,
        onClearClick = onClearClick,
        onSearchClick = onSearchClick,
        onDismissDialogRequest = onDismissDialogRequest,
        onEditItemSelected = onEditItemSelected,
        onClearItemSelected = onClearItemSelected,
        onBrandsSelected = onBrandsSelected,
        onCategoriesSelected = onCategoriesSelected,
        onSizeGroupSelected = onSizeGroupSelected,
        onSizesSelected = onSizesSelected,
        onColorsSelected = onColorsSelected,
        onConditionsSelected = onConditionsSelected,
        onTransactionTypeSelected = onTransactionTypeSelected,
        onOfficialShopFilterSelected = onOfficialShopFilterSelected,
        onSuperKangenFilterSelected = onSuperKangenFilterSelected,
        modifier = modifier,
    )
}
