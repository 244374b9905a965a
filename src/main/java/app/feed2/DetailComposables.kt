/*
 * Builds the Compose UI for an item detail view whose content comes from a WalkthroughState.
 * DetailContent is the main entry: it takes the current detailItem and shows, top to bottom, an
 * image, a title block, one label/value row for each field that is present, and a categories
 * section, all in a scrolling column. In DetailMode it also overlays an action bar along the
 * bottom edge. AnimatedToggle crossfades on isDetailLoading and hands the rendering to
 * ConditionalContentComposable. The shared spacing value keeps the padding the same across all the
 * pieces.
 */
package app.feed2

import jp.co.ixralia.fril.R
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.catalog.CatalogItem
import app.price.PriceFormatter
import app.ui.ActionCard
import app.ui.ThemedComponents.Companion.LabeledComposable
import app.ui.ThemedComponents.Companion.rememberContextConfig
import jp.co.ixralia.fril.ui.components.rememberShimmerState

/**
 * Shared 16dp padding used by most rows in this file, so changing it shifts all of them together.
 */
internal val spacing: Dp = 16.dp

/**
 * Lists the categories in a column with 8dp gaps, skipping any item whose isNotDefault is false;
 * an empty list gives an empty column.
 */
@Composable
fun ItemList(state: WalkthroughState, modifier: Modifier = Modifier) {
    Column(
        modifier = Modifier.padding(end = spacing),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        state.categories.value.forEach { item ->
            if (item.isNotDefault()) {
                // An alpha of 0.54 dims the text drawn inside; the same value is used for every
                // secondary text in this file.
                CompositionLocalProvider(LocalContentAlpha provides 0.54f) {
                    // ModelTextComposable returns a composable that the trailing parentheses
                    // invoke straight away within this scope.
                    ModelTextComposable(model = item)()
                }
            }
        }
    }
}

/**
 * Shows the title, then the category list, or, when hasCategoryError is true, the dimmed
 * TextSlots.primaryLabel in place of the list.
 */
@Composable
fun SectionWithItems(title: String, state: WalkthroughState, modifier: Modifier = Modifier) {
    Row(
        modifier = Modifier.padding(top = spacing, bottom = spacing),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = title, style = MaterialTheme.typography.body1)
        if (!state.hasCategoryError.value) {
            ItemList(state = state)
        } else {
            CompositionLocalProvider(LocalContentAlpha provides 0.54f, content = TextSlots.primaryLabel)
        }
    }
}

/**
 * Centres a 240dp image loaded through rememberContextConfig, showing the same drawable while it
 * loads and if it fails, with a shimmer state passed as the fallback.
 */
@Composable
fun ImageBanner(imageUrl: String, modifier: Modifier = Modifier) {
    Box(
        modifier = Modifier.fillMaxSize().padding(top = spacing, end = spacing),
        contentAlignment = Alignment.Center
    ) {
        val context = rememberContextConfig(imageUrl, true)
        LabeledComposable(
            model = context,
            contentDescription = null,
            placeholder = painterResource(R.drawable.ic_telegram_photo),
            error = painterResource(R.drawable.ic_telegram_photo),
            modifier = Modifier.size(240.dp),
            fallback = rememberShimmerState()
        )
    }
}

/**
 * The Box stacks two layers: the scrolling detail column and, in DetailMode only, a bottom action
 * bar drawn over it.
 */
@Composable
fun DetailContent(
    state: WalkthroughState,
    onClickAction: (CatalogItem) -> Unit,
    modifier: Modifier = Modifier
) {
    Box(modifier = modifier) {
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .padding(start = 16.dp)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.Start
        ) {
            // A null detailItem ends this Column's content early, so an empty scrollable column
            // is shown; the bottom action bar below is decided separately and can still appear.
            val context = state.detailItem.value ?: return
            // The banner is shown only when imageUrl is non-null.
            context.imageUrl?.let { ImageBanner(imageUrl = it) }

            // A null name gives an empty title; productNo, when present, appears as a caption
            // above the title.
            TitleWithSubtitle(
                title = context.name ?: "",
                subtitle = context.productNo
            )

            // The row and its divider appear only for a positive suggestPrice, so a null or 0
            // skips both; for example, 5 is formatted and shown under the likes label. A null
            // result from the formatter shows as an empty value.
            context.suggestPrice?.takeIf { it > 0 }?.let { likeCount ->
                LabelValue(
                    label = stringResource(R.string.picnic__likes_label),
                    value = PriceFormatter.format(likeCount) ?: ""
                )
                Divider()
            }

            // Follows the same rule as the row above, for a positive listPrice shown under the
            // comments label.
            context.listPrice?.takeIf { it > 0 }?.let { commentCount ->
                LabelValue(
                    label = stringResource(R.string.picnic__comments_label),
                    value = PriceFormatter.format(commentCount) ?: ""
                )
                Divider()
            }

            // The color string is shown unformatted under the size label, and only when it is
            // non-null.
            context.color?.let {
                LabelValue(label = stringResource(R.string.picnic__size_label), value = it)
                Divider()
            }

            // The brand is shown unformatted, and only when it is non-null.
            context.brand?.let {
                LabelValue(label = stringResource(R.string.picnic__brand_label), value = it)
                Divider()
            }

            // The categories section always appears, even when no other optional row does.
            SectionWithItems(
                title = stringResource(R.string.picnic__categories_label),
                state = state
            )
            Divider()

            if (state.selectedStep == SearchMode.DetailMode) {
                // Reserves 100dp of scroll space so the last rows can scroll clear of the action
                // bar that overlays the bottom of the Box in DetailMode; keep it in step with that
                // bar's height.
                Spacer(modifier = Modifier.height(100.dp))
            }
        }

        // Aligned to the bottom of the Box, above the scrolling column, with a white background so
        // that rows scrolled underneath do not show through.
        if (state.selectedStep == SearchMode.DetailMode) {
            Column(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .background(Color.White)
            ) {
                Divider()

                // Keyed on state and onClickAction, so the ControllerValueAction is rebuilt only
                // when one of them changes, and the ActionCard gets the same onClick across
                // recompositions.
                val onClick = remember(state, onClickAction) {
                    ControllerValueAction(state, onClickAction)
                }

                ActionCard(
                    onClick = onClick,
                    modifier = Modifier
                        .padding(horizontal = spacing, vertical = spacing)
                        .fillMaxWidth(),
                    content = TextSlots.secondaryLabel
                )
            }
        }
    }
}

/**
 * Fills the available area and centres a dimmed TextSlots.tertiaryLabel.
 */
@Composable
fun LoadingIndicator(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier.fillMaxWidth().fillMaxHeight(),
        contentAlignment = Alignment.Center
    ) {
        CompositionLocalProvider(LocalContentAlpha provides 0.54f, content = TextSlots.tertiaryLabel)
    }
}

/**
 * A single row with the label in body1 style and the value, dimmed, beside it.
 */
@Composable
fun LabelValue(label: String, value: String, modifier: Modifier = Modifier) {
    Row(
        modifier = Modifier.padding(top = spacing, bottom = spacing),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = label, style = MaterialTheme.typography.body1)
        CompositionLocalProvider(LocalContentAlpha provides 0.54f) {
            PaddedTextComposable(text = value)()
        }
    }
}

/**
 * Runs a 400ms crossfade whenever isDetailLoading flips between its two states.
 */
@Composable
fun AnimatedToggle(
    state: WalkthroughState,
    onClickAction: (UiEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    Crossfade(
        targetState = state.isDetailLoading.value,
        modifier = modifier,
        animationSpec = tween(400),
        label = ""
    ) { isSaving ->
        // The content uses the Crossfade target value, so each fading copy renders its own
        // saving state.
        ConditionalContentComposable(state = state, onEvent = onClickAction)(isSaving)
    }
}

/**
 * The optional subtitle is drawn as a dimmed caption above the title; the title is bold and cut to
 * at most 3 lines, ending in an ellipsis.
 */
@Composable
fun TitleWithSubtitle(title: String, subtitle: String?, modifier: Modifier = Modifier) {
    Column(
        modifier = Modifier.padding(top = spacing, end = spacing, bottom = spacing),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        subtitle?.let {
            CompositionLocalProvider(LocalContentAlpha provides 0.54f) {
                CaptionTextComposable(text = it)()
            }
        }
        Text(
            text = title,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            style = MaterialTheme.typography.body1.copy(fontWeight = FontWeight.Bold)
        )
    }
}
