/*
 * Composables for the steps shown under the catalog search field: the start step's header texts,
 * the hit list with its loading flag, the error and empty captions, and each hit's row.
 * ToggleContent builds a list through ListStateContent and then calls the result with the search's
 * current loading flag. The image, chip and caption helpers accept a null modifier and fall back
 * to a bare Modifier.
 */
@file:JvmName("ComposeScreens")

package app.feed2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.ThemedComponents.Companion.LabeledComposable
import app.ui.ThemedComponents.Companion.rememberContextConfig
import catalog.CatalogItem

/** The start step below the search field: the search's header texts. */
@Composable
fun StartModeContent(modifier: Modifier) {
    Column(modifier) { HeaderSlots.headerPrimary(); HeaderSlots.headerSecondary() }
}

/** The search step: the hits as [ListStateContent] shows them for the search's loading flag. */
@Composable
fun ToggleContent(state: WalkthroughState, onAction: (UiEvent) -> Unit, modifier: Modifier = Modifier) {
    // The list state is remembered here, so the scroll position lasts only while this step stays
    // in the composition.
    ListStateContent(state, rememberLazyListState(), onAction, modifier)(state.isLoading.value)
}

/** The search failed. */
@Composable
fun ErrorStateContent() = CaptionSlots.captionSecondary()

/** The search found nothing. */
@Composable
fun EmptyStateContent() = CaptionSlots.captionPrimary()

/** The hits, each tap handed to [onItemClick] with its position. */
@Composable
fun ScrollableList(lazyState: LazyListState, state: WalkthroughState, onItemClick: (CatalogItem, Int) -> Unit, modifier: Modifier = Modifier) {
    // The item content is remembered per state and click handler, so it is rebuilt only when one
    // of them changes.
    LazyColumn(modifier, lazyState, content = remember(state, onItemClick) { LazyListContent(state, onItemClick) })
}

/** One hit: its image, then its title, product number and secondary line. */
@Composable
fun ClickableItemRow(item: CatalogItem, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // Clickable comes before padding, so the whole padded row takes the tap and shows the ripple.
    Row(modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
        ItemCodeLambda(item)()
        Column { ItemNameLambda(item)(); ItemMemoLambda(item)(); ItemNoteLambda(item)() }
    }
}

/**
 * A null modifier becomes Modifier; the 56 dp size is appended after the caller's own modifier.
 */
@Composable
fun RemoteImage(url: String?, modifier: Modifier?) = LabeledComposable(rememberContextConfig(url), null, (modifier ?: Modifier).size(56.dp))

@Composable
fun LabelChip(text: String, modifier: Modifier?) = Text(text, modifier ?: Modifier, style = MaterialTheme.typography.caption)

/**
 * Captions stop at two lines and end in an ellipsis when cut.
 */
@Composable
fun CaptionText(text: String, modifier: Modifier?) = Text(text, modifier ?: Modifier, maxLines = 2, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.body1)
