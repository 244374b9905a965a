/*
 * Builds the item listing edit screen in Compose. ListingItemEditScreen hands two panes to
 * TwoPaneLayout: ItemEditForm (images, autofill suggestion, name, details, description) and
 * PriceSection (shipping, purchase request, price, listing button). Data comes in only through
 * ListingUiState, and user input goes back out through callbacks, most of them wrapped as
 * ListingAction values passed to onClickAction. Focus requesters taken from uiState are attached
 * to the thumbnail and the text fields so that focus can be moved to them.
 */
package jp.co.ixralia.fril.ui.listing

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.movableContentOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import design.Message
import design.MessageSize
import design.MessageType
import design.withTestTag
import jp.co.ixralia.fril.R
import listing.AutofillSuggestion
import listing.ItemDescriptionTextField
import listing.ItemDetailSection
import listing.ItemNameTextField
import listing.ItemSections
import app.listing2.ListingImages
import listing.ListingSectionType
import listing.ListingType
import listing.ShippingSection
import state.FocusRequesters
import state.ListingAction
import state.ListingUiState
import theme.horizontalPadding
import theme.isLandscape
import theme.windowSizeDp

@Composable
fun DividerLine(
    modifier: Modifier,
) {
    // Content alpha 0.54 dims the note text as secondary content, and the provider only affects
    // composables inside this block.
    CompositionLocalProvider(LocalContentAlpha provides 0.54f) {
        Text(
            text = stringResource(R.string.listing_image_note),
            modifier = modifier,
        )
    }
}

@Composable
fun InfoMessage(
    modifier: Modifier,
) {
    // Horizontal theme padding is added after the caller's modifier, so callers give only vertical
    // spacing.
    Message(
        type = MessageType.Info,
        text = stringResource(2131952327),
        modifier = modifier.padding(horizontal = horizontalPadding()),
        size = MessageSize.Medium,
    )
}

/**
 * The count is passed as a lambda and read only when this label composes.
 */
@Composable
fun ItemCountLabel(
    countSource: () -> Int,
    modifier: Modifier = Modifier,
) {
    CompositionLocalProvider(LocalContentAlpha provides 0.54f) {
        Text(
            text = countSource().toString(),
            modifier = modifier,
        )
    }
}

@Composable
fun ItemEditForm(
    uiState: ListingUiState,
    onItemNameChange: (String) -> Unit,
    onItemNameFocus: (ListingUiState) -> Unit,
    onItemDescriptionChange: (String) -> Unit,
    onItemDescriptionFocus: (ListingUiState) -> Unit,
    onClickAction: (ListingAction) -> Unit,
    onSwapImages: (Int, Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    val tf = uiState.textFields
    val featured = uiState.focusRequesters
    Column(
        modifier = modifier,
    ) {
        ItemSections(type = ListingSectionType.ItemImage)
        // An image click sends the whole current image list with the tapped index, while swaps go
        // straight to onSwapImages. focusRequester comes before focusable so the image area can
        // take focus when the thumbnail target is requested.
        ListingImages(
            uiState.images,
            { index -> onClickAction(ListingAction.ImageClick(uiState.images, index)) },
            onSwapImages,
            modifier = Modifier
                .focusRequester(featured.requester(FocusRequesters.Target.Thumbnail))
                .focusable(),
        )
        // The bound reference reads the size when called, so three images show "3".
        ItemCountLabel(
            countSource = uiState.images.items::size,
        )
        DividerLine(
            modifier = Modifier.padding(top = 16.dp),
        )
        // Separates the image block from the text fields below.
        Divider(Modifier.padding(top = 24.dp))
        val listingType = uiState.listingType
        // The autofill suggestion appears only for AddItem, AddItemGuest and EditLocalDraft, and
        // every other listing type skips it.
        if (listingType == ListingType.AddItem ||
            listingType == ListingType.AddItemGuest ||
            listingType == ListingType.EditLocalDraft
        ) {
            // Each positional callback maps to exactly one autofill action. The result is passed
            // as a property reference, so the suggestion reads autofillResult itself.
            AutofillSuggestion(
                { onClickAction(ListingAction.AutofillStart) },
                { onClickAction(ListingAction.AutofillCancel) },
                { onClickAction(ListingAction.AutofillRetry) },
                { onClickAction(ListingAction.AutofillApply) },
                { onClickAction(ListingAction.AutofillSelect(it)) },
                { onClickAction(ListingAction.AutofillDismiss) },
                { onClickAction(ListingAction.AutofillHelp) },
                uiState::autofillResult,
            )
        }
        // The focus callback passes the uiState captured in this composition, not a fresh copy.
        ItemNameTextField(
            tf.itemName,
            onItemNameChange,
            { onItemNameFocus(uiState) },
            Modifier
                .withTestTag("ItemNameTextField")
                .focusRequester(featured.requester(FocusRequesters.Target.ItemName))
                .focusable(),
        )
        Divider(Modifier.padding(top = 24.dp))
        // Detail clicks and changes are wrapped with their argument and routed through
        // onClickAction.
        ItemDetailSection(
            uiState.itemDetail,
            { onClickAction(ListingAction.DetailClick(it)) },
            { onClickAction(ListingAction.DetailChange(it)) },
        )
        ItemDescriptionTextField(
            tf.description,
            onItemDescriptionChange,
            { onItemDescriptionFocus(uiState) },
            Modifier
                .withTestTag("ItemDescriptionTextField")
                .focusRequester(featured.requester(FocusRequesters.Target.ItemDescription))
                .focusable(),
        )
        // The notice is shown only while isDescriptionNoticeVisible holds true.
        if (tf.isDescriptionNoticeVisible.value) {
            InfoMessage(
                modifier = Modifier.padding(top = 8.dp),
            )
        }
        Divider(Modifier.padding(top = 24.dp))
    }
}

@Composable
fun PriceSection(
    uiState: ListingUiState,
    onPriceChange: (String) -> Unit,
    onPriceFocus: (Boolean) -> Unit,
    onClickAction: (ListingAction) -> Unit,
    isLoading: Boolean,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
    ) {
        // Opening shipping and choosing an option become separate actions; the selected value
        // travels inside ShippingSelect.
        ShippingSection(
            uiState.shippingInfo,
            { onClickAction(ListingAction.ShippingClick) },
            { onClickAction(ListingAction.ShippingSelect(it)) },
        )
        ItemSections(
            type = ListingSectionType.AboutPurchaseRequest,
            onCheckedChange = { onClickAction(ListingAction.PurchaseRequestInfo) },
        )
        // requestRequired is passed as a property reference, and each toggle sends its new value
        // in PurchaseRequestChange.
        PurchaseRequestSwitch(
            uiState::requestRequired,
            { onClickAction(ListingAction.PurchaseRequestChange(it)) },
        )
        Divider()
        // PriceInput also receives the focus requesters, so the price field can be focused in the
        // same way as the name and description.
        PriceInput(
            onPriceChange,
            onPriceFocus,
            uiState.priceState,
            uiState.focusRequesters,
            { onClickAction(ListingAction.PriceAction(it)) },
            isLoading,
            Modifier.withTestTag("PriceContainer"),
        )
        Divider()
        ListingButton(
            uiState,
            onClickAction,
            Modifier.withTestTag("ListingButton"),
        )
        // PriceNote uses the same priceState and isLoading as the price input above it.
        PriceNote(
            uiState.priceState,
            onClickAction,
            isLoading,
        )
    }
}

@Composable
fun TwoPaneLayout(
    first: @Composable () -> Unit,
    second: @Composable () -> Unit,
    modifier: Modifier,
) {
    // rememberUpdatedState keeps the newest lambdas, so the movable content that is remembered
    // only once still calls the latest first and second instead of the ones from the first
    // composition.
    val currentFirst by rememberUpdatedState(first)
    val currentSecond by rememberUpdatedState(second)
    // Movable so each pane keeps its state when the layout switches between row and column.
    val firstContent = remember { movableContentOf { currentFirst() } }
    val secondContent = remember { movableContentOf { currentSecond() } }
    // propagateMinConstraints passes this Box's minimum size to its single child, so the Row or
    // Column is at least as wide as the filled width.
    Box(
        modifier = modifier.fillMaxWidth(),
        propagateMinConstraints = true,
    ) {
        // Side-by-side panes need both width of at least 960 dp and landscape. For example, 1000
        // dp landscape gives a Row, while 1000 dp portrait or 800 dp landscape gives a Column.
        if (windowSizeDp().width >= 960 && isLandscape(windowSizeDp())) {
            Row {
                // Both panes have weight 1f, so each takes half the row width.
                Box(Modifier.weight(1f)) {
                    firstContent()
                }
                Box(Modifier.weight(1f)) {
                    secondContent()
                }
            }
        } else {
            // When stacked, the edit form sits above the price section because it is called first.
            Column {
                firstContent()
                secondContent()
            }
        }
    }
}

@Composable
fun ListingItemEditScreen(
    uiState: ListingUiState,
    onItemNameChange: (String) -> Unit,
    onPriceChange: (String) -> Unit,
    onPriceFocus: (Boolean) -> Unit,
    onItemNameFocus: (ListingUiState) -> Unit,
    onItemDescriptionChange: (String) -> Unit,
    onItemDescriptionFocus: (ListingUiState) -> Unit,
    onClickAction: (ListingAction) -> Unit,
    onSwapImages: (Int, Int) -> Unit,
    isLoading: Boolean,
    modifier: Modifier,
) {
    // Both panes receive the same uiState and onClickAction, so actions from either pane go to one
    // handler.
    TwoPaneLayout(
        first = {
            ItemEditForm(
                uiState = uiState,
                onItemNameChange = onItemNameChange,
                onItemNameFocus = onItemNameFocus,
                onItemDescriptionChange = onItemDescriptionChange,
                onItemDescriptionFocus = onItemDescriptionFocus,
                onClickAction = onClickAction,
                onSwapImages = onSwapImages,
            )
        },
        second = {
            PriceSection(
                uiState = uiState,
                onPriceChange = onPriceChange,
                onPriceFocus = onPriceFocus,
                onClickAction = onClickAction,
                isLoading = isLoading,
            )
        },
        modifier = modifier,
    )
}
