/*
 * Renders a search screen: a top bar holding a query field, then one scrolling list with
 * completion suggestions first and saved search history after them, and a centered message when
 * both are empty. showSearchBar owns the LazyListState and hands it to showSearchHistoryList, so
 * the bar's shadow can follow the list's scroll position. Every user intent leaves as a
 * SearchHistoryAction through a single onClickAction callback. Each history row keeps its own
 * saveable flag that opens showConfirmDialog, and the row reports a deletion only after the user
 * confirms. Suggestion rows are built from showStateContent, showIconRow, showOptionalText and
 * showLabel, which layer caption style and reduced alpha onto the secondary line.
 */
@file:JvmName("ComposeWidgets")

package app.ui.compose2

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material.AlertDialog
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.layout
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.search.SearchComplete
import app.theme.ListDimens
import app.ui.TopAppBarLayout
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.ui.components.horizontalEdgeDivider

/**
 * The dialog never closes itself: both an outside tap and Cancel call onDismiss, and the caller
 * must stop composing it. message is inserted into the formatted delete text, whose body scrolls
 * vertically and gives horizontalEdgeDivider the same scroll state.
 */
@Composable
fun showConfirmDialog(
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    message: String,
) {
    // OK confirms the deletion; Cancel dismisses.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onConfirm) {
                Text(text = stringResource(R.string.rm_alert_ok))
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(text = stringResource(R.string.rm_alert_cancel))
            }
        },
        title = {
            Text(text = stringResource(R.string.rm_search_history_delete_title))
        },
        text = {
            val scrollState = rememberScrollState()
            Text(
                text = stringResource(R.string.rm_search_history_delete_message, message),
                modifier = Modifier
                    .horizontalEdgeDivider(scrollState)
                    .verticalScroll(scrollState),
            )
        },
    )
}

/**
 * Text with no explicit color takes LocalContentAlpha, so providing 0.54 here renders the label
 * de-emphasized. It is used for the brand line of a suggestion.
 */
@Composable
fun showLabel(
    text: String,
    modifier: Modifier = Modifier,
) {
    CompositionLocalProvider(LocalContentAlpha provides 0.54f) {
        Text(
            text = text,
            modifier = modifier,
        )
    }
}

@Composable
fun showSearchBar(
    state: SearchState,
    onQueryTextChange: (TextFieldValue) -> Unit,
    onSubmitQuery: () -> Unit,
    onClickAction: (SearchHistoryAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        // The list state is created here rather than inside the list so that the elevation lambda
        // below can read it; the same instance is passed to showSearchHistoryList.
        val listState = rememberLazyListState()
        // The app bar shadow follows the list's scroll position.
        val targetElevation = {
            if (listState.firstVisibleItemIndex > 0 || listState.firstVisibleItemScrollOffset > 0) 1f else 0f
        }
        // Starting at the current target means no animation runs on first composition.
        // visibilityThreshold 0.01 ends the animation once the value is within 0.01 of the target.
        val elevation = remember { Animatable(targetElevation(), visibilityThreshold = 0.01f) }
        LaunchedEffect(elevation, targetElevation) {
            // snapshotFlow re-evaluates the target whenever the scroll index or offset changes and
            // emits only when the result differs. animateTo therefore runs on 0-to-1 or 1-to-0
            // transitions, and a new call cancels one in progress. For example, scrolling the
            // first item by one pixel gives a target of 1.
            snapshotFlow { targetElevation() }.collect { elevation.animateTo(it) }
        }
        // zIndex(1f) draws the bar above the list so its shadow falls over the rows. The bar's own
        // elevation is 0, so the graphicsLayer shadow is the only one: 4dp converted to pixels
        // times the animated value, e.g. 8px at density 2 when fully raised, 4px halfway.
        TopAppBarLayout(
            title = {
                TextField(
                    value = state.query,
                    onValueChange = onQueryTextChange,
                    modifier = Modifier.fillMaxWidth(),
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                    keyboardActions = KeyboardActions(onSearch = { onSubmitQuery() }),
                )
            },
            modifier = Modifier
                .zIndex(1f)
                .graphicsLayer { shadowElevation = elevation.value * 4.dp.toPx() },
            navigationIcon = {
                IconButton(onClick = { onClickAction(SearchHistoryAction.Back) }) {
                    Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
                }
            },
            content = {
                IconButton(onClick = { onClickAction(SearchHistoryAction.ClearQuery) }) {
                    Icon(imageVector = Icons.Default.Close, contentDescription = null)
                }
            },
            backgroundColor = MaterialTheme.colors.surface,
            elevation = 0.dp,
        )
        // The Box stacks the empty-state message over the list area; the list stays composed
        // beneath it either way.
        Box {
            showSearchHistoryList(
                listState = listState,
                state = state,
                onClickItem = { onClickAction(SearchHistoryAction.ClickHistory(it)) },
                onClickDelete = { onClickAction(SearchHistoryAction.DeleteHistory(it)) },
                onClickComplete = { complete, index -> onClickAction(SearchHistoryAction.ClickComplete(complete, index)) },
            )
            if (state.historyItems.isEmpty() && state.suggestionItems.isEmpty()) {
                // fillMaxSize followed by wrapContentHeight centers the text vertically in the
                // whole area; ListDimens.maxContentWidth is used as its horizontal padding.
                Text(
                    text = stringResource(R.string.rm_search_history_empty_message),
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(
                            horizontal = ListDimens.maxContentWidth,
                            vertical = 0.dp,
                        )
                        .wrapContentHeight(Alignment.CenterVertically),
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}


@Composable
fun showSearchHistoryList(
    listState: LazyListState,
    state: SearchState,
    onClickItem: (SearchHistoryItem) -> Unit,
    onClickDelete: (SearchHistoryItem) -> Unit,
    onClickComplete: (SearchComplete, Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        state = listState,
        contentPadding = PaddingValues(bottom = 8.dp),
    ) {
        // The index passed to onClickComplete counts only within suggestionItems. With 3
        // suggestions and 5 history entries, tapping the second suggestion reports index 1.
        itemsIndexed(state.suggestionItems) { index, complete ->
            showStateContent(
                state = complete,
                onClick = { onClickComplete(complete, index) },
            )
        }
        // History entries follow the suggestions, and no key is given, so items are identified by
        // position.
        items(state.historyItems) { item ->
            showItemRow(
                item = item,
                onClick = { onClickItem(item) },
                onDelete = { onClickDelete(item) },
            )
        }
    }
}

@Composable
fun showItemRow(
    item: SearchHistoryItem,
    onClick: () -> Unit,
    onDelete: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // clickable comes before padding, so the touch area includes the horizontal padding. heightIn
    // sets a floor on the row height.
    Row(
        modifier = modifier
            .clickable(onClick = onClick)
            .padding(horizontal = ListDimens.maxContentWidth)
            .heightIn(min = ListDimens.minItemHeight)
            .layout { measurable, constraints ->
                val placeable = measurable.measure(constraints)
                // Measures the child with the incoming constraints, reports its size unchanged and
                // places it at the start, mirrored in right-to-left layouts.
                layout(placeable.width, placeable.height) {
                    placeable.placeRelative(0, 0)
                }
            },
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) takes the width left after the delete button and the 16dp gap, so a long
        // query is ellipsized instead of pushing the button out.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(vertical = 12.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            // A null query falls back to a placeholder string resource.
            Text(
                text = item.condition.query ?: stringResource(R.string.rm_search_history_category_empty_keyword),
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            if (item.details.isNotEmpty()) {
                CompositionLocalProvider(LocalContentAlpha provides 0.54f) {
                    Text(text = item.details)
                }
            }
        }
        // rememberSaveable keeps the dialog open across configuration changes.
        var visible by rememberSaveable { mutableStateOf(false) }
        CompositionLocalProvider(LocalContentAlpha provides 0.54f) {
            IconButton(onClick = { visible = true }) {
                Icon(
                    painter = painterResource(R.drawable.rm_ic_delete),
                    contentDescription = null,
                )
            }
        }
        if (visible) {
            // Joins query and details with ", " only when both exist: query "shoes" with details
            // "size 26" gives "shoes, size 26"; a null query with details "red" gives "red";
            // "shoes" with empty details gives "shoes".
            val message = buildString {
                val condition = item.condition
                val query = condition.query
                if (query != null) {
                    append(query)
                }
                if (condition.query != null && item.details.isNotEmpty()) {
                    append(", ")
                }
                if (item.details.isNotEmpty()) {
                    append(item.details)
                }
            }
            // Confirming reports the deletion first and then closes the dialog; dismissing only
            // closes it.
            showConfirmDialog(
                onDismiss = { visible = false },
                onConfirm = {
                    onDelete()
                    visible = false
                },
                message = message,
            )
        }
    }
}

/**
 * Places an optional leading composable 4dp before the text, vertically centered; when painter is
 * null, the text is shown alone.
 */
@Composable
fun showOptionalText(
    text: String,
    modifier: Modifier = Modifier,
    painter: (@Composable () -> Unit)? = null,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        painter?.invoke()
        Text(text = text)
    }
}

@Composable
fun showStateContent(
    state: SearchComplete,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Only brand completions show a second line (their brand); every other kind gets null content
    // and renders the query alone.
    val content: @Composable (() -> Unit)? = when (state) {
        is SearchComplete.SearchQueryBrandComplete -> {
            {
                // The brand subquery is drawn as a dimmed label, and showIconRow applies caption
                // style to it.
                showLabel(text = state.subQuery)
            }
        }

        else -> null
    }
    // The parameter named icon receives the query text, and content receives the optional second
    // line. showIconRow stacks them, query above.
    showIconRow(
        modifier = modifier
            .clickable(onClick = onClick),
        content = content,
        icon = {
            showOptionalText(text = state.query)
        },
    )
}

@Composable
fun showIconRow(
    modifier: Modifier,
    content: (@Composable () -> Unit)?,
    icon: @Composable () -> Unit,
) {
    // Vertical padding shrinks from 14dp to 6dp when a second line is present, so one-line and
    // two-line rows stay closer in height; both also meet ListDimens.minItemHeight. The 2dp
    // spacing separates the two lines.
    Column(
        modifier = modifier
            .padding(
                horizontal = ListDimens.maxContentWidth,
                vertical = if (content == null) 14.dp else 6.dp,
            )
            .heightIn(min = ListDimens.minItemHeight)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(2.dp),
    ) {
        icon()
        if (content != null) {
            // Caption typography applies only to the second line, not to the query above it.
            ProvideTextStyle(MaterialTheme.typography.caption) {
                content()
            }
        }
    }
}
