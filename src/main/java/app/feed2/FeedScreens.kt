/*
 * Renders the search flow screen and its entry point. FeedScreen draws a top app bar, then a
 * search bar in every mode except the two detail modes, then one content block chosen by
 * state.selectedStep. User input leaves the screen only through the onItemClick, onAction and
 * onDismiss callbacks. ListScreen obtains a view model and waits until its selected step is set.
 * It then hands a reset action and SearchScreenContent to SearchScreenContentOf.
 */
package app.feed2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.activity.compose.BackHandler
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.ui.text.input.TextFieldValue
import app.theme.ListDimens
import app.ui.TopAppBarLayout
import app.feed2.WalkthroughState
import app.feed2.KatabanSearchViewModel

/**
 * Each handler is wrapped in remember, keyed on the values it captures, so a new instance is built
 * only when those inputs change. Because query is a key of the keyboard action, every change to
 * the query text produces a fresh handler. A selectedStep that matches no branch renders no body
 * content. The back handler is disabled in StartMode and DetailReadOnlyMode, so system back is not
 * intercepted there. In the other modes it runs ToggleSearchModeAction.
 */
@Composable
fun FeedScreen(state: WalkthroughState, onItemClick: (TextFieldValue) -> Unit, onAction: (UiEvent) -> Unit, onDismiss: () -> Unit, modifier: Modifier) { val keyboardController = LocalSoftwareKeyboardController.current; Column(modifier = modifier) { TopAppBarLayout(title = { SearchEmptyStateContent(state = state)() }, modifier = Modifier, navigationIcon = { DismissContent(keyboardController = keyboardController, onDismiss = onDismiss)() }); Column(modifier = Modifier) { val focusManager = LocalFocusManager.current; val contentModifier = Modifier.fillMaxWidth().padding(horizontal = ListDimens.horizontalPadding()); if (state.selectedStep !is SearchMode.DetailMode && state.selectedStep !is SearchMode.DetailReadOnlyMode) { val query = state.query.value; val interactionSource = remember { state.interactionSource }; val isFocused = state.interactionSource.collectIsPressedAsState().value; val searchModifier = contentModifier.padding(top = 16.dp); val onActionComplete = remember(onAction) { ActionDispatchAction(onAction) }; val onFocusChanged = remember(focusManager, onAction, query) { SheetOpenAction(focusManager, onAction, query) }; SearchBar(value = query, onValueChange = onItemClick, onClear = onActionComplete, onKeyboardAction = onFocusChanged, modifier = searchModifier, colors = interactionSource, enabled = isFocused); }; when (state.selectedStep) { SearchMode.StartMode -> StartModeContent(modifier = contentModifier); SearchMode.SuggestMode -> WalkthroughContent(state = state, onAction = onAction); SearchMode.SearchingMode -> ToggleContent(state = state, onAction = onAction); SearchMode.DetailMode, SearchMode.DetailReadOnlyMode -> AnimatedToggle(state = state, onClickAction = onAction); else -> {} } } }; val onBack = remember(state) { ToggleSearchModeAction(state = state) }; BackHandler(enabled = (state.selectedStep != SearchMode.StartMode && state.selectedStep != SearchMode.DetailReadOnlyMode), onBack = onBack) }

/**
 * A null selectedStep returns before anything is composed, so the screen stays empty until the
 * view model sets a step. The default viewModel() comes from the nearest ViewModelStoreOwner. The
 * reset action is remembered per view model instance.
 */
@Composable
fun ListScreen(modifier: Modifier = Modifier, viewModel: KatabanSearchViewModel = viewModel()) { if (viewModel.state.selectedStep == null) return; val onBack = remember(viewModel) { ViewModelResetAction(viewModel) }; SearchScreenContentOf(onBack = onBack, content = { scope, dismiss -> SearchScreenContent(viewModel = viewModel, modifier = modifier)(scope, dismiss) }) }
