/*
 * Builds the item stock detail screen. StockScreen lays out a title, the banners, the expandable
 * description with its timestamp, and then one row for each visible entry in uiState.items,
 * sending category, list-item and shipping-status entries to their own composables. Every user
 * interaction travels up as an ItemDetailAction through the single onClickAction callback. The
 * description row shares one saveable ToggleState between its arrow button and its text. Clicking
 * that button also scrolls the title back into view through a BringIntoViewRequester created in
 * StockScreen. StockItemCard is a separate highlighted card that renders only when its info is
 * visible.
 */
package app.itemdetail2

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LocalPinnableContainer
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import animations.CommonAnimation
import appicons.ChevronRight
import appicons.TimeOutline
import coil.compose.AsyncImage
import coil.request.ImageRequest
import common.AppIcons
import common.ImagePlaceholder
import common.TitleText
import common.boundedWidth
import expandable.ExpandableText
import kotlinx.coroutines.launch
import theme.ChevronTint
import theme.HighlightBackground
import theme.IconTint
import theme.TitleFontFamily
import theme.appTextButtonColors
import theme.contentMaxWidth
import theme.horizontalPadding

/**
 * Vertical gap placed above and below the divider that follows StockItemCard.
 */
val SmallSpacing = 16.dp
/**
 * Used as the side length of the square StockItemCard image.
 */
val LargeSpacing = 32.dp

/**
 * Treats space as a pixel count and converts it to dp with the current density, so the spacer is
 * exactly space pixels tall; for example, 48 at density 2.0 becomes 24dp, which lays out as 48 px.
 */
@Composable
private fun HorizontalSpacer(space: Int) {
    Spacer(Modifier.height(with(LocalDensity.current) { space.toDp() }))
}

/**
 * Shows a category row with its breadcrumb trail right-aligned beside the title.
 * category.breadcrumbs must not be empty, because first() is called for the first label and in the
 * click handlers, and it throws NoSuchElementException on an empty list. A tap on the card or on
 * the first crumb reports the first crumb's id, and each later crumb reports its own id.
 */
@Composable
private fun DetailCard(category: Category, onCategoryClick: (Int) -> Unit) {
    // clickable comes before padding, so the touch and ripple area includes the 16dp vertical
    // padding.
    Column(
        Modifier
            .fillMaxWidth()
            .clickable { onCategoryClick(category.breadcrumbs.first().id) }
            .padding(vertical = 16.dp)
    ) {
        // Title row: icon, title, then a column that holds the breadcrumbs on the right.
        Row(
            Modifier
                .padding(horizontal = horizontalPadding())
                .padding(top = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(category.icon, null, Modifier.padding(end = 16.dp).size(24.dp), IconTint)
            Text(stringResource(category.titleRes), style = MaterialTheme.typography.body1)
            Column {
                Row(
                    Modifier
                        .fillMaxWidth()
                        .clickable { onCategoryClick(category.breadcrumbs.first().id) },
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The provider wraps only the Text, so the label is drawn at 54% alpha while
                    // the chevron keeps its explicit ChevronTint.
                    CompositionLocalProvider(LocalContentAlpha provides 0.54f) {
                        // weight(1f) gives the label the remaining width, so TextAlign.End pushes
                        // it up against the chevron.
                        Text(
                            category.breadcrumbs.first().name,
                            Modifier.weight(1f),
                            textAlign = TextAlign.End,
                            style = MaterialTheme.typography.body1
                        )
                    }
                    Icon(AppIcons.ChevronRight, null, Modifier.padding(start = 8.dp).size(16.dp), ChevronTint)
                }
                // Crumbs after the first are stacked below it, 8dp apart; when there is only one
                // crumb, this block is skipped.
                if (category.breadcrumbs.drop(1).isNotEmpty()) {
                    Column(
                        Modifier.padding(top = 8.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        // Each later crumb has its own clickable, which takes the tap ahead of the
                        // card's click; for example, tapping the second crumb reports
                        // breadcrumbs[1].id.
                        category.breadcrumbs.drop(1).forEachIndexed { _, crumb ->
                            Row(
                                Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.End,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Row(
                                    Modifier.clickable { onCategoryClick(crumb.id) },
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    CompositionLocalProvider(LocalContentAlpha provides 0.54f) {
                                        Text(
                                            crumb.name,
                                            Modifier.weight(1f),
                                            textAlign = TextAlign.End,
                                            style = MaterialTheme.typography.body1
                                        )
                                    }
                                    Icon(
                                        AppIcons.ChevronRight,
                                        null,
                                        Modifier.padding(start = 8.dp).size(16.dp),
                                        ChevronTint
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // Adds 8dp below the content, on top of the column's 16dp bottom padding.
        Spacer(Modifier.height(8.dp))
    }
}

/**
 * Shows the description with its arrow button beside it. When item.updatedDate is set, it also
 * shows a dimmed clock icon and the update time, formatted against now. onCopy becomes the
 * description's value-change callback, and onClick runs after the button flips the toggle.
 */
@Composable
private fun TimestampRow(item: ItemDescription, onCopy: (String) -> Unit, onClick: () -> Unit, now: Long) {
    Column(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = horizontalPadding()),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        // rememberSaveable with ToggleState.Saver keeps this state across recomposition and
        // saved-state restoration; the button and the text below read this same instance.
        val toggleState = rememberSaveable(saver = ToggleState.Saver) { ToggleState() }
        // Description text and the expand button are measured separately so the button sits beside the text.
        SubcomposeLayout { constraints ->
            val looseConstraints = constraints.copy(minWidth = 0, minHeight = 0)
            // The button is measured first because its width decides how much room the text gets.
            val buttonPlaceables = subcompose("button") { ProvideLocalContent(toggleState, onClick) }
                .map { it.measure(looseConstraints) }
            val buttonWidth = buttonPlaceables.maxOfOrNull { it.width } ?: 0
            // With a bounded width, the text gets what is left after the button, floored at 0; for
            // example, maxWidth 360 px and a 48 px button leave 312 px. With an unbounded width,
            // the infinite maxWidth is passed through unchanged.
            val textMaxWidth = if (constraints.hasBoundedWidth) {
                (constraints.maxWidth - buttonWidth).coerceAtLeast(0)
            } else {
                constraints.maxWidth
            }
            val textPlaceables = subcompose("text") { itemContent(item, toggleState, onCopy) }
                .map { it.measure(looseConstraints.copy(maxWidth = textMaxWidth)) }
            val textWidth = textPlaceables.maxOfOrNull { it.width } ?: 0
            // When bounded, the layout fills maxWidth so the button can sit at the right edge;
            // when unbounded, it wraps both children side by side, for example 200 + 48 = 248 px.
            val width = if (constraints.hasBoundedWidth) constraints.maxWidth else textWidth + buttonWidth
            // Height is the taller of the two children; for example, text of 120 px and a button
            // of 48 px give 120.
            val height = maxOf(
                textPlaceables.maxOfOrNull { it.height } ?: 0,
                buttonPlaceables.maxOfOrNull { it.height } ?: 0
            )
            layout(width, height) {
                // The text goes at the top start. The button goes at the end, aligned to the
                // bottom: with width 360, height 120 and a 48×48 button it lands at (312, 72).
                // placeRelative mirrors these x positions in right-to-left layouts.
                textPlaceables.forEach { it.placeRelative(0, 0) }
                buttonPlaceables.forEach { it.placeRelative(width - buttonWidth, height - it.height) }
            }
        }
        // When updatedDate is null, the timestamp row is not emitted at all.
        if (item.updatedDate != null) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                CompositionLocalProvider(LocalContentAlpha provides 0.54f) {
                    Icon(AppIcons.TimeOutline, stringResource(2131953367), Modifier.size(13.dp))
                    val context = LocalContext.current
                    // The text depends only on the now the caller passes in; this composable never
                    // reads the clock itself.
                    Text(item.formatUpdatedDate(context, now), style = MaterialTheme.typography.caption)
                }
            }
        }
    }
}

/**
 * Renders label as ExpandableText. Each text layout result is fed into state.onTextLayout, and
 * strings reported by ExpandableText are forwarded to onValueChange.
 */
@Composable
internal fun LabelledChoice(
    label: String,
    state: ToggleState,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // Pins this item in the enclosing pinnable container, such as a lazy list item, so it stays
    // composed while scrolled off-screen. The handle is released on dispose, and a new container
    // re-runs the effect after the old pin is released. When there is no container, nothing is
    // pinned.
    val pinnableContainer = LocalPinnableContainer.current
    DisposableEffect(pinnableContainer) {
        val handle = pinnableContainer?.pin()
        onDispose { handle?.release() }
    }
    // animateContentSize animates size changes, for example when the argument below switches
    // between 10 and Int.MAX_VALUE as state.isExpanded flips; the bottom padding lies outside the
    // animated area.
    ExpandableText(
        label,
        modifier
            .padding(bottom = 8.dp)
            .animateContentSize(),
        LocalContentColor.current,
        Color.Transparent,
        MaterialTheme.typography.body1.fontSize,
        null,
        null,
        null,
        2,
        if (state.isExpanded) Int.MAX_VALUE else 10,
        0,
        null,
        2.5.dp,
        { state.onTextLayout(it) },
        { onValueChange(it) }
    )
}

/**
 * Builds the screen from top to bottom, turning every user interaction into an ItemDetailAction
 * passed to onClickAction; now is handed through unchanged to the timestamp formatting.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun StockScreen(
    uiState: ItemDetailState,
    onClickAction: (ItemDetailAction) -> Unit,
    modifier: Modifier = Modifier,
    now: Long
) {
    Column(
        modifier
            .boundedWidth(contentMaxWidth())
            .background(Color.White)
    ) {
        // The scope and the requester are remembered so they survive recomposition. Clicking the
        // TimestampRow button launches the suspending bringIntoView on the requester attached to
        // the title, which scrolls the title into view inside a scrollable parent.
        val coroutineScope = rememberCoroutineScope()
        val bringIntoViewRequester = remember { BringIntoViewRequester() }
        TitleText(
            stringResource(2131952329),
            Modifier
                .padding(top = 16.dp)
                .bringIntoViewRequester(bringIntoViewRequester),
            IconTint,
            style = MaterialTheme.typography.subtitle1.copy(
                fontWeight = FontWeight.Medium,
                fontFamily = TitleFontFamily
            )
        )
        // Every banner click sends the same BannerClicked action, which carries no information
        // about which banner was tapped.
        ItemList(uiState.banners, { onClickAction(ItemDetailAction.BannerClicked) })
        Spacer(Modifier.height(8.dp))
        TimestampRow(
            uiState.itemDescription.value,
            { onClickAction(ItemDetailAction.DescriptionCopied(it)) },
            { coroutineScope.launch { bringIntoViewRequester.bringIntoView() } },
            now
        )
        Spacer(Modifier.height(SmallSpacing))
        Divider(Modifier.fillMaxWidth())
        // Entries whose isVisible is false are skipped. Category and ListItem rows are each
        // followed by a divider inset 56dp, while shipping entries get no divider. Any other item
        // type throws IllegalArgumentException during composition, so a new item type needs its
        // own branch here.
        for (item in uiState.items) {
            if (!item.isVisible) {
                continue
            }
            when (item) {
                is Category -> {
                    DetailCard(item, { onClickAction(ItemDetailAction.CategoryClicked(it)) })
                    Divider(Modifier.padding(start = 56.dp).fillMaxWidth())
                }
                is ListItem -> {
                    ActionRow(item, { titleRes, value ->
                        onClickAction(ItemDetailAction.ListItemClicked(titleRes, value))
                    })
                    Divider(Modifier.padding(start = 56.dp).fillMaxWidth())
                }
                is ShippingStatus.Entry -> ShippingStatusContent(item)
                else -> throw IllegalArgumentException("Not supported type: $item")
            }
        }
        // A closing full-width divider after the last entry.
        Divider(Modifier.fillMaxWidth())
    }
}

/**
 * Lays out two columns side by side: icon and title on the left, and the dimmed value
 * right-aligned on the right. When hasDetails is true, each column adds the same 16dp gap after a
 * first line that is at least 24dp tall. The detail label and value on the left then start level
 * with the joined detailValues on the right.
 */
@Composable
private fun ShippingStatusContent(status: ShippingStatus) {
    Column(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = horizontalPadding(), vertical = 16.dp)
    ) {
        Row(verticalAlignment = Alignment.Top) {
            Column {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(status.icon, null, Modifier.size(24.dp), IconTint)
                    Spacer(Modifier.width(16.dp))
                    Text(stringResource(status.titleRes), style = MaterialTheme.typography.body1)
                }
                if (status.hasDetails) {
                    Spacer(Modifier.height(16.dp))
                    Row(
                        Modifier.align(Alignment.CenterHorizontally),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        CompositionLocalProvider(LocalContentAlpha provides 0.54f) {
                            Text(
                                stringResource(status.detailLabelRes),
                                Modifier.padding(start = 16.dp),
                                style = MaterialTheme.typography.body1
                            )
                        }
                        Text(
                            stringResource(status.detailValueRes),
                            Modifier.padding(start = 4.dp),
                            style = MaterialTheme.typography.body1
                        )
                    }
                }
            }
            Column(Modifier.padding(start = 8.dp)) {
                CompositionLocalProvider(LocalContentAlpha provides 0.54f) {
                    // The 24dp minimum height matches the left icon, so the value line is at least
                    // as tall as the icon.
                    Text(
                        status.value,
                        Modifier
                            .fillMaxWidth()
                            .heightIn(min = 24.dp),
                        textAlign = TextAlign.End,
                        style = MaterialTheme.typography.body1
                    )
                }
                if (status.hasDetails) {
                    Spacer(Modifier.height(16.dp))
                    CompositionLocalProvider(LocalContentAlpha provides 0.54f) {
                        // Values are joined with ", ", so ["Box", "Letter"] shows "Box, Letter"
                        // and an empty list shows an empty line.
                        Text(
                            status.detailValues.joinToString(", "),
                            Modifier.fillMaxWidth(),
                            textAlign = TextAlign.End,
                            style = MaterialTheme.typography.body1
                        )
                    }
                }
            }
        }
    }
}

/**
 * When stockItemInfo.visible is false, nothing is emitted, not even the trailing spacers and
 * divider.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun StockItemCard(stockItemInfo: StockItemInfo, onChangeItemClicked: () -> Unit) {
    if (stockItemInfo.visible) {
        Column(
            Modifier
                .fillMaxWidth()
                .background(HighlightBackground)
                .padding(16.dp)
        ) {
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Coil loads imageUrl with a crossfade and crops it into a LargeSpacing square;
                // ImagePlaceholder shows while the image loads and when loading fails.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(stockItemInfo.imageUrl)
                        .crossfade(true)
                        .build(),
                    contentDescription = null,
                    modifier = Modifier.size(LargeSpacing),
                    placeholder = ImagePlaceholder,
                    error = ImagePlaceholder,
                    contentScale = ContentScale.Crop
                )
                // weight(1f) takes the remaining row width, which pushes the edit button to the
                // end.
                Text(
                    stockItemInfo.title,
                    Modifier.weight(1f),
                    style = MaterialTheme.typography.body1.copy(fontWeight = FontWeight.Bold)
                )
                // With minimum interactive enforcement off, the TextButton keeps its own size
                // instead of being padded out to the Material minimum touch target.
                CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
                    TextButton(onClick = onChangeItemClicked, colors = appTextButtonColors()) {
                        Icon(Icons.Filled.Edit, contentDescription = null)
                    }
                }
            }
        }
        Spacer(Modifier.height(SmallSpacing))
        Divider(Modifier.fillMaxWidth())
        Spacer(Modifier.height(SmallSpacing))
    }
}

/**
 * The click handler and the chevron are both added only when item.isClickable is true; a tap
 * reports item.titleRes and item.value.
 */
@Composable
private fun ActionRow(item: ListItem, onClick: (Int, String) -> Unit) {
    var modifier: Modifier = Modifier.fillMaxWidth()
    if (item.isClickable) {
        modifier = modifier.clickable { onClick(item.titleRes, item.value) }
    }
    // Padding is applied after clickable, so the pressed area includes the padding.
    Column(modifier.padding(horizontal = horizontalPadding(), vertical = 16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(item.icon, null, Modifier.size(24.dp), IconTint)
                Spacer(Modifier.width(16.dp))
                Text(stringResource(item.titleRes), style = MaterialTheme.typography.body1)
            }
            Column {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    CompositionLocalProvider(LocalContentAlpha provides 0.54f) {
                        // The value is drawn at 54% content alpha next to the full-alpha title.
                        Text(item.value, textAlign = TextAlign.End, style = MaterialTheme.typography.body1)
                    }
                    if (item.isClickable) {
                        Icon(AppIcons.ChevronRight, null, Modifier.padding(start = 8.dp).size(16.dp), ChevronTint)
                    }
                }
            }
        }
    }
}

@Composable
private fun ItemList(list: List<BannerItem>, onClick: () -> Unit) {
    Row(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = horizontalPadding()),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Banners are laid out in one row in list order, each wrapped in CommonAnimation with its
        // visible flag.
        for (banner in list) {
            CommonAnimation(banner.visible) {
                // Banners whose style colour is Color.Unspecified get 0.54 content alpha; all
                // others get 0.87.
                CompositionLocalProvider(
                    LocalContentAlpha provides if (banner.style.color == Color.Unspecified) 0.54f else 0.87f
                ) {
                    Text(banner.text, Modifier.clickable(onClick = onClick), style = banner.style)
                }
            }
        }
    }
}
