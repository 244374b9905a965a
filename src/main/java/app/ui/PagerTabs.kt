/*
 * Builds Compose tab rows driven by a PagerState, where the Material TabRow's selection and
 * indicator follow the pager's current page. The row functions all pass their tabs through
 * BasePagerTabRow, and the tab functions draw one selectable tab each, either as plain text or as
 * a title with an optional badge. TitledPagerTabRow ties them together: it emits one labeled tab
 * per title, and a click reports the index and then animates the pager to that page in a scope
 * remembered for the composition.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AppFonts
import app.theme.ColorPalette
import app.theme.Dimens
import app.theme.FontSizes
import kotlinx.coroutines.launch

val TabIndicatorWidth = 20.dp
/**
 * Fixed height of a PagerTab, and wrapContentHeight centres the text vertically inside it.
 */
val TabHeight = 42.dp
/**
 * The padding is applied after selectable, so the click and ripple area includes this horizontal
 * padding.
 */
val TabHorizontalPadding = 16.dp

/**
 * The indicator looks up tabPositions by currentPage, so the tabs lambda must emit at least
 * currentPage + 1 tabs. For example, page 2 needs three tabs. The indicator sits under whichever
 * tab matches the pager's current page.
 */
@Composable
@JvmName("BasePagerTabRow")
fun BasePagerTabRow(
    pagerState: PagerState,
    modifier: Modifier,
    containerColor: Color,
    indicatorColor: Color = MaterialTheme.colorScheme.primary,
    tabs: @Composable () -> Unit,
) {
    TabRow(
        selectedTabIndex = pagerState.currentPage,
        modifier = modifier,
        containerColor = containerColor,
        indicator = { tabPositions ->
            TabRowDefaults.SecondaryIndicator(
                Modifier.tabIndicatorOffset(tabPositions[pagerState.currentPage]),
                color = indicatorColor,
            )
        },
        tabs = { tabs() },
    )
}

/**
 * Forwards every argument to BasePagerTabRow unchanged, and the JvmName gives it its own JVM
 * method name.
 */
@Composable
@JvmName("PagerTabRow")
fun PagerTabRow(
    pagerState: PagerState,
    modifier: Modifier,
    containerColor: Color,
    indicatorColor: Color = MaterialTheme.colorScheme.primary,
    tabs: @Composable () -> Unit,
) {
    BasePagerTabRow(pagerState, modifier, containerColor, indicatorColor) { tabs() }
}

/**
 * Selected tabs use the primary colour in bold. Unselected tabs dim the surrounding content colour
 * to 54% opacity, so they adapt to whatever colour the row supplies.
 */
@Composable
fun PagerTab(
    text: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Text(
        text = text,
        modifier = modifier
            .height(TabHeight)
            .selectable(selected = selected, role = Role.Tab, onClick = onClick)
            .padding(horizontal = TabHorizontalPadding)
            .wrapContentHeight(Alignment.CenterVertically),
        color = if (selected) {
            MaterialTheme.colorScheme.primary
        } else {
            LocalContentColor.current.copy(alpha = 0.54f)
        },
        fontSize = FontSizes.Tab,
        fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodyMedium,
    )
}

/**
 * Uses the same title styling as PagerTab. Here the whole Row, title and badge together, is the
 * selectable target, and its height comes from Dimens.LabeledTabHeight rather than TabHeight.
 */
@Composable
fun LabeledPagerTab(
    title: String,
    label: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .height(Dimens.LabeledTabHeight)
            .selectable(selected = selected, role = Role.Tab, onClick = onClick),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = title,
            modifier = Modifier.wrapContentHeight(Alignment.CenterVertically),
            color = if (selected) {
                MaterialTheme.colorScheme.primary
            } else {
                LocalContentColor.current.copy(alpha = 0.54f)
            },
            fontSize = FontSizes.Tab,
            fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium,
        )
        // The badge is shown only for a non-empty label.
        if (label.isNotEmpty()) {
            // The spacer is added only together with the badge, so a tab without a label keeps its
            // title exactly centred.
            Spacer(Modifier.width(4.dp))
            // The minimum size keeps a one-character label at least 18 by 16 dp. The padding sits
            // inside the background, so CircleShape rounds around the text and becomes a pill for
            // longer labels.
            Text(
                text = label,
                modifier = Modifier
                    .sizeIn(minWidth = 18.dp, minHeight = 16.dp)
                    .background(ColorPalette.Badge, CircleShape)
                    .padding(horizontal = 4.dp),
                color = Color.White,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.labelLarge.copy(
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppFonts.Label,
                ),
            )
        }
    }
}

/**
 * labels may be shorter than titles. A missing entry becomes an empty string through getOrElse,
 * which hides that tab's badge, and extra labels are ignored.
 */
@Composable
@JvmName("TitledPagerTabRow")
fun TitledPagerTabRow(
    titles: List<String>,
    pagerState: PagerState,
    modifier: Modifier,
    containerColor: Color = MaterialTheme.colorScheme.surface,
    labels: List<String> = emptyList(),
    onTabClick: (Int) -> Unit = {},
) {
    // The remembered scope outlives recompositions and is cancelled when this row leaves
    // composition, which also stops any in-flight page animation.
    val scope = rememberCoroutineScope()
    BasePagerTabRow(pagerState, modifier, containerColor) {
        // The title's index is used directly as the page index, so titles must be in pager page
        // order. onTabClick runs before the scroll animation starts.
        titles.forEachIndexed { index, title ->
            LabeledPagerTab(
                title = title,
                label = labels.getOrElse(index) { "" },
                selected = pagerState.currentPage == index,
                onClick = {
                    onTabClick(index)
                    scope.launch { pagerState.animateScrollToPage(index) }
                },
            )
        }
    }
}
