package app.kataban

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.feed2.ActionDispatchAction
import app.feed2.ClickActionHandler
import app.feed2.DismissContent
import app.feed2.ItemClickAction
import app.feed2.ItemClickAdapter
import app.feed2.KatabanSearchViewModel
import app.feed2.LazyListContent
import app.feed2.LazyListContent2
import app.feed2.QueryChangeHandler
import app.feed2.SearchBar
import app.feed2.SearchEmptyStateContent
import app.feed2.SearchMode
import app.feed2.ToggleSearchModeAction
import app.feed2.UiEvent
import app.feed2.ViewModelResetAction
import app.ui.TopAppBarLayout
import jp.co.ixralia.fril.R

/**
 * The model-number search over the pre-page, shown while a step is selected: the first commit's
 * header (step text, close through [DismissContent]), [SearchBar], suggestions while typing
 * ([LazyListContent2]; a tap searches it) and hits list ([LazyListContent])
 * on the built view model; a hit opens its detail, and accepting it sends the hit as
 * [KatabanSearchViewModel.Event.KatabanSelected]; back steps through [ToggleSearchModeAction].
 * The detail is still written here: the first commit's `DetailComposables` reads fields no built
 * catalog item holds.
 */
@Composable
fun KatabanSearchHost(modifier: Modifier?, viewModel: KatabanSearchViewModel?) {
    val model = viewModel ?: viewModel<KatabanSearchViewModel>()
    val state = model.state
    val step = state.selectedStep ?: return
    val onEvent = remember(model) { ClickActionHandler(model) }
    Surface(modifier ?: Modifier.fillMaxSize(), color = MaterialTheme.colors.background) {
        Column {
            val keyboardController = LocalSoftwareKeyboardController.current
            TopAppBarLayout(
                title = { SearchEmptyStateContent(state)() },
                navigationIcon = { DismissContent({ ViewModelResetAction(model).invoke(); state.selectedStep = null }, keyboardController)() },
            )
            if (step == SearchMode.DetailMode || step == SearchMode.DetailReadOnlyMode) {
                Text(state.pendingAction.value?.name.orEmpty(), Modifier.padding(16.dp))
                state.results.value.firstOrNull { it.catalogCode == state.pendingAction.value?.id }?.let { item ->
                    Button(onClick = { onEvent(UiEvent.ItemSelected(item)) }, Modifier.padding(16.dp).fillMaxWidth()) {
                        Text(stringResource(R.string.catalog_detail_button_accept))
                    }
                }
            } else {
                SearchBar(
                    value = state.query.value,
                    onValueChange = remember(model) { QueryChangeHandler(model) },
                    onClear = { ActionDispatchAction(onEvent).invoke() },
                    onKeyboardAction = { onEvent(UiEvent.QueryChanged(state.query.value.text)) },
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                    colors = state.interactionSource,
                    enabled = state.interactionSource.collectIsPressedAsState().value,
                )
                if (step == SearchMode.SuggestMode) {
                    val focusManager = LocalFocusManager.current
                    LazyColumn(content = remember(state, onEvent, keyboardController, focusManager) { LazyListContent2(state, ItemClickAction(keyboardController, focusManager, onEvent)) })
                } else {
                    LazyColumn(content = remember(state, onEvent) { LazyListContent(state, ItemClickAdapter(onEvent)) })
                }
            }
        }
    }
    val onBack = remember(state) { ToggleSearchModeAction(state) }
    BackHandler(enabled = step != SearchMode.StartMode && step != SearchMode.DetailReadOnlyMode, onBack = onBack)
}
