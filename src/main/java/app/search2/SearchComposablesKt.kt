/*
 * Builds the search-condition screen with Compose: a scrollable column holding the keyword fields,
 * one row per FilterType, and the clear and search buttons, with a loading overlay and snackbar
 * host placed over its bottom. Every row reads the same SearchConditionState and reports taps
 * upward through callbacks, so the state holder owns all changes. Each filter's row type is picked
 * per entry, and row visibility is animated from that entry's isVisible. Rows lay out through
 * TitledContent, whose RowWidthMeasure policy splits the width between the title and the trailing
 * content.
 */
@file:JvmName("SearchComposablesKt")

package app.search2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.Switch
import androidx.compose.material.Text
import app.ui.SnackbarHost
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.R
import app.theme.ListDimens
import app.ui.ActionCardBordered
import app.ui.ActionCard
import app.ui.DigitsOnlyFilter
import app.ui.MaxLengthFilter
import jp.co.ixralia.fril.ui.components.drawVerticalScrollbar

/**
 * Top-level so one instance is shared; rows grow downward from their top edge as they appear.
 */
private val enterTransition = expandVertically(expandFrom = Alignment.Top)

/**
 * The mirror of enterTransition: hidden rows collapse up toward their top edge.
 */
private val exitTransition = shrinkVertically(shrinkTowards = Alignment.Top)

@Composable
fun SelectableFilterItem(
    filterType: FilterType,
    uiState: SearchConditionState,
    onSelect: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    // The whole row is toggleable, so a tap anywhere calls onSelect with the inverse of isChecked.
    val isChecked = filterType.isChecked(uiState)
    val modifier1 = modifier.toggleable(
        value = isChecked,
        role = Role.Switch,
        onValueChange = onSelect
    )
    // EnsureTrailingWidth keeps room for the switch so a long title cannot squeeze it.
    TitledContent(
        title = stringResource(filterType.label),
        modifier = modifier1,
        titleWidthMode = TitleWidthMode.EnsureTrailingWidth
    ) {
        // A null handler leaves the switch display-only; taps go to the row's toggleable, which
        // also supplies the Role.Switch semantics, so the toggle is not announced or handled
        // twice.
        Switch(checked = isChecked, onCheckedChange = null)
    }
}

@Composable
fun FilterItem(
    filterType: FilterType,
    uiState: SearchConditionState,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Expanded filters favour the title width; others share the width proportionally with the
    // value text.
    val titleWidthMode = if (filterType.isExpanded) {
        TitleWidthMode.EnsureTitleWidth
    } else {
        TitleWidthMode.ProportionalWidths
    }
    TitledContent(
        title = stringResource(filterType.label),
        modifier = modifier.clickable(onClick = onClick),
        titleWidthMode = titleWidthMode
    ) {
        PlaceholderText(filterType.valueText(uiState))
    }
}

@Composable
fun ActionButtons(
    onCancel: () -> Unit,
    onConfirm: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Buttons are centred with an 8dp gap between them.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = ListDimens.baseSpacing, vertical = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.Top
    ) {
        // weight(1f, fill = false) caps each button at half the remaining width without stretching
        // it, while defaultMinSize keeps it at least 120dp wide.
        ActionCardBordered(
            onClick = onCancel,
            content = ButtonStyles.outlinedButtonContent,
            modifier = Modifier
                .weight(1f, fill = false)
                .defaultMinSize(minWidth = 120.dp)
        )
        ActionCard(
            onClick = onConfirm,
            content = ButtonStyles.filledButtonContent,
            modifier = Modifier
                .weight(1f, fill = false)
                .defaultMinSize(minWidth = 120.dp)
        )
    }
}

@Composable
fun AnimatedLoadingVisibility(
    visible: () -> Boolean,
    modifier: Modifier = Modifier
) {
    // visible is read here rather than by the caller, so a change in the value it reads recomposes
    // only this function, not the whole screen.
    AnimatedVisibility(
        visible = visible(),
        modifier = modifier,
        enter = fadeEnterTransition,
        exit = fadeExitTransition,
        content = ButtonStyles.animatedVisibilityContent
    )
}

@Composable
fun SearchHistoryHeader(
    uiState: SearchConditionState,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.padding(horizontal = ListDimens.baseSpacing),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Both text fields share the top-level maxLengthFilter instance.
        SearchTextField(
            uiState.keywordState,
            stringResource(R.string.search_history),
            Modifier.fillMaxWidth(),
            inputTransformation = maxLengthFilter
        )
        Text(
            text = stringResource(R.string.last_search_conditions),
            modifier = Modifier.padding(top = 8.dp, bottom = 4.dp)
        )
        SearchTextField(
            uiState.excludeKeywordState,
            stringResource(R.string.no_search_history),
            Modifier.fillMaxWidth(),
            inputTransformation = maxLengthFilter
        )
    }
}

@Composable
fun SearchScreen(
    uiState: SearchConditionState,
    onItemClick: (FilterType) -> Unit,
    onItemCheckedChange: (FilterType, Boolean) -> Unit,
    onClearButtonClick: () -> Unit,
    onSearchButtonClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // BottomCenter places the loading overlay and snackbar over the bottom of the scrolling
    // column, since Box stacks later children on top.
    Box(modifier = modifier, contentAlignment = Alignment.BottomCenter) {
        // One scroll state drives both the scrollbar drawing and the scrolling, so the bar tracks
        // the real offset.
        val scrollState = rememberScrollState()
        // Modifiers before verticalScroll apply to the viewport, so the scrollbar stays in place;
        // the inset and top padding come after it and scroll away with the content.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .drawVerticalScrollbar(scrollState)
                .verticalScroll(scrollState)
                .windowInsetsPadding(WindowInsets.safeDrawing.only(WindowInsetsSides.Top))
                .padding(top = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Read once here so each row's click lambda can clear focus without reading the
            // composition local itself.
            val focusManager = LocalFocusManager.current
            SearchHistoryHeader(uiState)
            Divider(modifier = Modifier.padding(top = 12.dp))
            // Rows follow enum declaration order, and key keeps each row's animation state bound
            // to its FilterType when others appear or vanish.
            FilterType.entries.forEach { filterType ->
                key(filterType) {
                    AnimatedVisibility(
                        visible = filterType.isVisible(uiState),
                        enter = enterTransition,
                        exit = exitTransition,
                        content = {
                            when {
                                // PriceRange is matched first, so it always gets its own section
                                // even if it were checkable.
                                filterType == FilterType.PriceRange -> PriceRangeSection(uiState)
                                // Checkable filters toggle in place; every other filter first
                                // clears focus, so a focused keyword field lets go before
                                // onItemClick runs.
                                filterType.isCheckable -> SelectableFilterItem(
                                    filterType = filterType,
                                    uiState = uiState,
                                    onSelect = { onItemCheckedChange(filterType, it) }
                                )
                                else -> FilterItem(
                                    filterType = filterType,
                                    uiState = uiState,
                                    onClick = {
                                        focusManager.clearFocus()
                                        onItemClick(filterType)
                                    }
                                )
                            }
                        }
                    )
                }
            }
            // Placed last inside the scrolling column, so the buttons scroll with the list rather
            // than staying pinned.
            ActionButtons(onClearButtonClick, onSearchButtonClick)
        }
        // loadingCount acts as a counter: with two loads running it is 2, and the overlay stays
        // until both finish and it drops to 0.
        AnimatedLoadingVisibility({ uiState.loadingCount > 0 })
        // Drawn after the overlay, so snackbars appear above it.
        SnackbarHost(uiState.snackbarHostState)
    }
}

@Composable
fun PriceRangeSection(
    uiState: SearchConditionState,
    modifier: Modifier = Modifier
) {
    // Uses the default EnsureTitleWidth mode, unlike FilterItem, which switches mode on
    // isExpanded.
    TitledContent(
        title = stringResource(FilterType.PriceRange.label),
        modifier = modifier,
        content = { PlaceholderText(uiState.priceRangeText) }
    )
}

@Composable
fun PlaceholderText(
    text: String,
    modifier: Modifier = Modifier,
    isEnable: Boolean = true
) {
    // Empty values fall back to a hint and are drawn dimmer
    val textAlpha = text.isEmpty().let { if (it) 0.38f else 0.54f }
    // Alpha is 0.38 for the hint and 0.54 for a real value, provided to Text through
    // LocalContentAlpha.
    CompositionLocalProvider(LocalContentAlpha provides textAlpha) {
        // When isEnable is true the text is held to one line ending in an ellipsis; otherwise it
        // may wrap to any number of lines and is clipped.
        Text(
            text = if (text.isEmpty()) stringResource(R.string.reset_and_edit_conditions) else text,
            modifier = modifier,
            textAlign = TextAlign.End,
            overflow = if (isEnable) TextOverflow.Ellipsis else TextOverflow.Clip,
            maxLines = if (isEnable) 1 else Int.MAX_VALUE
        )
    }
}

@Composable
fun TitledContent(
    title: String,
    modifier: Modifier = Modifier,
    weight: Dp = 16.dp,
    titleWidthMode: TitleWidthMode = TitleWidthMode.EnsureTitleWidth,
    content: @Composable RowScope.() -> Unit
) {
    // The minimum height and horizontal padding go on the Layout, so RowWidthMeasure measures both
    // children inside the padding.
    val layoutModifier = modifier
        .heightIn(min = ListDimens.sectionSpacing)
        .padding(horizontal = ListDimens.baseSpacing)
    // Splits the width between the title and the trailing row according to titleWidthMode
    val rowWidthMeasure = remember(weight, titleWidthMode) {
        // Remembered on its two inputs, so the measure policy is only rebuilt when weight or
        // titleWidthMode changes.
        RowWidthMeasure(
            weight = weight,
            widthMode = titleWidthMode
        )
    }
    // The Layout always has exactly two children, the title Text and the trailing Row, in that
    // order, which the measure policy receives as its measurables.
    Layout(
        content = {
            Text(
                text = title,
                modifier = Modifier.padding(vertical = 10.dp)
            )
            Row(
                horizontalArrangement = Arrangement.spacedBy(weight),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight also serves as the gap between trailing items, through
                // Arrangement.spacedBy.
                content()
            }
        },
        modifier = layoutModifier,
        measurePolicy = rowWidthMeasure
    )
}

/**
 * Created once at file level and shared by every text field that uses it.
 */
private val maxLengthFilter = MaxLengthFilter(0)
private val digitsOnlyFilter = DigitsOnlyFilter(0)
/**
 * Shared fade transitions used by AnimatedLoadingVisibility.
 */
private val fadeEnterTransition = fadeIn()
private val fadeExitTransition = fadeOut()
