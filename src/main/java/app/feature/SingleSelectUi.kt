/*
 * Renders a filterable single-choice list for a category feature and routes user input to the view
 * model. SingleSelectScreen obtains the view model through Hilt and registers it as a lifecycle
 * observer. It also collects the view model's events, so an OptionSelected action reaches the
 * caller's onOptionSelected. SingleSelectContent reads the shared SingleSelectionUiStateImpl for
 * the query and options, and forwards focus, edits and taps to view-model methods. OptionList and
 * OptionRow draw each option as a radio-role row followed by a divider.
 */
package app.feature

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.components.onListScroll
import app.icons.CheckIcon
import app.itemdetail.CategoryFeature

/**
 * A 24dp check icon, shown in place of the list when there are no options.
 */
@Composable
fun SingleSelectIcon(modifier: Modifier = Modifier) {
    // Icon's default tint reads LocalContentAlpha, so this dims the check to 54% opacity.
    CompositionLocalProvider(LocalContentAlpha provides 0.54f) {
        Icon(CheckIcon, null, modifier.size(24.dp))
    }
}

/**
 * One option line: a tappable row with radio-button semantics, then a divider.
 */
@Composable
fun OptionRow(text: String, selected: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier) {
    Column(modifier) {
        // selectable comes before padding, so the tappable area includes the 16dp horizontal
        // padding.
        Row(
            Modifier
                .selectable(selected = selected, role = Role.RadioButton, onClick = onClick)
                .padding(horizontal = 16.dp, vertical = 0.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The vertical padding sits on the text rather than the row, so the row is the text
            // height plus 32dp. weight(1f) pushes the icon to the end.
            Text(
                text = text,
                modifier = Modifier
                    .weight(1f)
                    .padding(vertical = 16.dp),
                color = if (selected) {
                    MaterialTheme.colors.primary
                } else {
                    // Unspecified lets Text fall back to the current content color.
                    Color.Unspecified
                },
                fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal
            )
            // A transparent painter keeps the row layout stable when the option is not selected
            val painter: Painter = if (selected) {
                rememberVectorPainter(CheckIcon)
            } else {
                // Remembered so the same transparent painter is reused across recompositions while
                // the row is unselected.
                remember { ColorPainter(Color.Transparent) }
            }
            // With the transparent painter the tint shows nothing, which leaves a blank 24dp slot
            // (16dp plus 4dp padding on each side).
            Icon(
                painter,
                null,
                Modifier
                    .padding(4.dp)
                    .size(16.dp),
                tint = MaterialTheme.colors.primary
            )
        }
        // The 16dp start inset matches the row's horizontal padding, so the divider lines up with
        // the text.
        Divider(Modifier.padding(start = 16.dp))
    }
}

/**
 * A scrollable list of the state's current options; a tap reports the option string, not its
 * index.
 */
@Composable
fun OptionList(state: SingleSelectionUiStateImpl, onOptionSelected: (String) -> Unit, modifier: Modifier = Modifier) {
    // The same listState goes to both onListScroll and LazyColumn, so both refer to this list's
    // scroll position.
    val listState = rememberLazyListState()
    LazyColumn(
        modifier = modifier
            .fillMaxWidth()
            .onListScroll(listState),
        state = listState,
        contentPadding = PaddingValues(bottom = 16.dp)
    ) {
        // Each row is passed selected = false, so it renders in normal weight with the transparent
        // painter.
        items(state.getOptions()) { option ->
            OptionRow(
                text = option,
                selected = false,
                onClick = { onOptionSelected(option) }
            )
        }
    }
}

/**
 * Stateless layout: it only reads state, and every change goes out through the callbacks.
 */
@Composable
fun SingleSelectContent(
    state: SingleSelectionUiStateImpl,
    onFilterBoxFocused: () -> Unit,
    onFilterQueryChange: (TextFieldValue) -> Unit,
    onSelect: (String) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(modifier.navigationBarsPadding()) {
        // The filter field is passed to FeatureHeader as its trailing content lambda.
        FeatureHeader(state.feature.name, onDismiss) {
            // value comes from the state, so typed text appears only after onFilterQueryChange
            // writes it back. The focus check calls onFilterBoxFocused only when focus is gained,
            // not when it is lost.
            BasicTextField(
                value = state.getFilterQuery(),
                onValueChange = onFilterQueryChange,
                modifier = Modifier
                    .fillMaxWidth()
                    .onFocusChanged { if (it.isFocused) onFilterBoxFocused() }
            )
        }
        // An empty option list shows the check icon instead of the list.
        if (state.getOptions().isNotEmpty()) {
            OptionList(state = state, onOptionSelected = onSelect)
        } else {
            SingleSelectIcon()
        }
    }
}

/**
 * The default view model comes from Hilt's assisted factory, and the creation callback runs only
 * when no instance exists for this owner yet. Callers may also pass their own instance.
 */
@Composable
fun SingleSelectScreen(
    feature: CategoryFeature,
    filterKey: String?,
    onOptionSelected: (String) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: SingleSelectViewModel = hiltViewModel<SingleSelectViewModel, SingleSelectViewModel.Factory>(
        creationCallback = { factory -> factory.create(feature, filterKey) }
    )
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on both values, so the observer moves to the new lifecycle or view model when either
    // changes. It is removed when the screen leaves composition.
    DisposableEffect(viewModel, lifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(viewModel)
        onDispose { lifecycleOwner.lifecycle.removeObserver(viewModel) }
    }
    // Maps each action to the caller's callback; OptionSelected passes the chosen value upward.
    val onAction: (SingleSelectAction) -> Unit = { action ->
        when (action) {
            is SingleSelectAction.OptionSelected -> onOptionSelected(action.optionValue)
        }
    }
    // Collection restarts for a new view model and is cancelled when the screen leaves
    // composition.
    LaunchedEffect(viewModel) {
        viewModel.events.collect { onAction(it) }
    }
    // The getters used inside the content read MutableState, so changes to the query or options
    // recompose it.
    val state: SingleSelectionUiStateImpl = viewModel._uiState
    SingleSelectContent(
        state = state,
        onFilterBoxFocused = viewModel::onFilterBoxFocused,
        onFilterQueryChange = viewModel::onFilterQueryChange,
        onSelect = viewModel::onSelect,
        onDismiss = onDismiss,
        modifier = modifier
    )
}
