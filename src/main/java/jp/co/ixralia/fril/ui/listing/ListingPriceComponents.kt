/*
 * Renders the selling-price part of the listing screen: a price input with validation feedback,
 * the allowed range, sales commission, superKangen points, sales profit and an optional info
 * alert, plus a purchase-request row and a list of FAQ links. PriceSection holds no price state of
 * its own. It reads everything from PriceUiStateHolder and sends edits and focus changes back
 * through callbacks, so the caller must feed updated state back in. All taps leave as
 * ListingClickAction values passed to caller callbacks. The tappable rows share ListingItemHeight,
 * the same padding and a trailing chevron.
 */
package jp.co.ixralia.fril.ui.listing

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import clickutil.rememberSingleClick
import designsystem.Alert
import designsystem.AlertAction
import designsystem.AlertSize
import app.ui.NoticeStyle
import designsystem.listingTextFieldColors
import icons.WarningOutlined
import jp.co.ixralia.fril.R
import listingstate.FaqItemType
import listingstate.ListingFocusRequester
import listingstate.PriceInputError
import app.sell.listing.PriceInputState
import listingstate.PriceUiStateHolder
import listingui.ListingSectionTitle
import listingui.ListingSectionType
import listingui.SalesCommissionText
import app.listing2.ThousandsSeparatorTransformation
import theme.ErrorRed
import theme.NumberFontFamily
import theme.TextGray
import theme.WarningRed

/**
 * Minimum height for the tappable rows in PurchaseRequestChoice and FaqItem; heightIn(min) lets a
 * row grow taller, for example with large text.
 */
private val ListingItemHeight = 56.dp

/**
 * The price field is controlled by the caller: its text is priceInputState.textFieldValue, so if
 * onPriceChange does not lead to an updated holder, typed input is dropped on the next
 * recomposition. isSalesCommission2Enabled switches on three things together: the commission note,
 * the SalesCommissionText variant and the FAQ alert at the bottom.
 */
@Composable
fun PriceSection(
    onPriceChange: (TextFieldValue) -> Unit,
    onPriceFocus: (Boolean) -> Unit,
    priceUiStateHolder: PriceUiStateHolder,
    listingFocusRequester: ListingFocusRequester,
    onFaqSalesCommission2Click: (ListingClickAction) -> Unit,
    isSalesCommission2Enabled: Boolean,
    modifier: Modifier,
) {
    // The section registers under Target.Price so other listing code can request focus on it.
    // focusRequester comes before focusable because a FocusRequester reaches the focusable node
    // that follows it in the chain.
    Column(
        modifier = modifier
            .padding(bottom = 8.dp)
            .focusRequester(listingFocusRequester.requesterFor(ListingFocusRequester.Target.Price))
            .focusable(),
    ) {
        // The title, the field border, the error row and the range colour all take the same
        // isError flag, so they switch to the error look together.
        ListingSectionTitle(
            type = ListingSectionType.SellingPrice,
            isError = priceUiStateHolder.priceInputState.isError,
        )
        Spacer(modifier = Modifier.height(8.dp))
        // The full FocusState is reduced to isFocused here, so callers only learn whether the
        // field gained or lost focus.
        PriceTextField(
            uiState = priceUiStateHolder.priceInputState,
            onValueChange = { onPriceChange(it) },
            onFocusChange = { onPriceFocus(it.isFocused) },
            modifier = Modifier.padding(horizontal = dimensionResource(id = R.dimen.spacing)),
        )
        if (priceUiStateHolder.priceInputState.isError) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(id = R.dimen.spacing))
                    .padding(top = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    imageVector = WarningOutlined,
                    contentDescription = stringResource(id = 2131951812),
                    modifier = Modifier.padding(end = 4.dp),
                    tint = MaterialTheme.colors.error,
                )
                // A when expression without else, so it must cover every PriceInputError value;
                // adding a value forces an update here. NONE maps to empty text, which leaves only
                // the warning icon in the row.
                val errorMessage = when (priceUiStateHolder.priceInputState.validation) {
                    PriceInputError.NONE -> ""
                    PriceInputError.EMPTY -> stringResource(id = R.string.price_empty)
                    // 300 and 9999999 are the bounds shown to the user. The same pair is passed to
                    // the range hint below, so both must change together.
                    PriceInputError.INVALID_PRICE -> stringResource(id = R.string.price_invalid, 300, 9999999)
                }
                Text(
                    text = errorMessage,
                    color = ErrorRed,
                    style = MaterialTheme.typography.caption,
                )
            }
        }
        // align(End) pins the range hint to the right edge of the column, under the right-aligned
        // price digits.
        Row(
            modifier = Modifier
                .align(Alignment.End)
                .padding(horizontal = dimensionResource(id = R.dimen.spacing))
                .padding(top = 8.dp),
        ) {
            // On error the hint turns WarningRed, a different constant from the ErrorRed used by
            // the message above.
            Text(
                text = stringResource(id = R.string.price_range, 300, 9999999),
                color = if (priceUiStateHolder.priceInputState.isError) WarningRed else TextGray,
                style = MaterialTheme.typography.caption,
            )
        }
        Row(
            modifier = Modifier
                .padding(horizontal = dimensionResource(id = R.dimen.spacing))
                .padding(top = 20.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Material Text and Icon with no explicit colour take their alpha from
            // LocalContentAlpha, so everything SalesCommissionText draws in this way is dimmed to
            // 0.54.
            CompositionLocalProvider(LocalContentAlpha provides 0.54f) {
                SalesCommissionText(
                    priceUiStateHolder = priceUiStateHolder,
                    isSalesCommission2Enabled = isSalesCommission2Enabled,
                )
            }
        }
        // This note appears only under the same flag that selects the commission variant and the
        // alert below.
        if (isSalesCommission2Enabled) {
            Text(
                text = stringResource(id = 2131953108),
                modifier = Modifier
                    .padding(horizontal = dimensionResource(id = R.dimen.spacing))
                    .padding(top = 16.dp),
                color = TextGray,
                style = MaterialTheme.typography.caption,
            )
        }
        // The points row appears only for a positive value; zero or negative hides it. FaqContent
        // uses the same check for its GuideSuperKangen item, so the row and that FAQ entry appear
        // or disappear together.
        val superKangenPoints = priceUiStateHolder.superKangen.points
        if (superKangenPoints > 0) {
            // When the limit is reached, a fixed string without the points is used. Otherwise the
            // points go in as a string argument; for example, 150 points is formatted with "150".
            val superKangenLabel = if (priceUiStateHolder.superKangenLimit.isReached) {
                stringResource(id = 2131951806)
            } else {
                stringResource(id = 2131951807, superKangenPoints.toString())
            }
            Row(
                modifier = Modifier
                    .padding(horizontal = dimensionResource(id = R.dimen.spacing))
                    .padding(top = 24.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                CompositionLocalProvider(LocalContentAlpha provides 0.54f) {
                    Text(text = superKangenLabel)
                }
                // The right-hand text follows the same limit flag. A reached limit shows an error
                // caption; otherwise it shows the holder's prepared text in the colour from its
                // textColorRes resource.
                if (priceUiStateHolder.superKangenLimit.isReached) {
                    Text(
                        text = stringResource(id = 2131952380),
                        color = ErrorRed,
                        textAlign = TextAlign.End,
                        style = MaterialTheme.typography.caption,
                    )
                } else {
                    Text(
                        text = priceUiStateHolder.superKangen.text,
                        color = colorResource(id = priceUiStateHolder.superKangen.textColorRes),
                        style = MaterialTheme.typography.body1,
                    )
                }
            }
        }
        // The label takes weight(1f), so it fills the leftover width and pushes the profit value
        // to the right edge at its natural width.
        Row(
            modifier = Modifier
                .padding(horizontal = dimensionResource(id = R.dimen.spacing))
                .padding(top = 24.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(id = 2131953015),
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.body1.copy(fontSize = 18.sp, fontWeight = FontWeight.Bold),
            )
            // The profit arrives already formatted from the holder; no number formatting happens
            // here.
            Text(
                text = priceUiStateHolder.salesProfit.value.text,
                style = MaterialTheme.typography.h5.copy(fontWeight = FontWeight.Bold, fontFamily = NumberFontFamily),
            )
        }
        // This footnote is shown whether or not the commission flag is on.
        Text(
            text = stringResource(id = 2131953109),
            modifier = Modifier
                .padding(horizontal = dimensionResource(id = R.dimen.spacing))
                .padding(top = 16.dp),
            color = TextGray,
            style = MaterialTheme.typography.caption,
        )
        if (isSalesCommission2Enabled) {
            // The alert sends the same Faq(FaqSalesCommission) action that a FaqItem of that type
            // sends, so the caller can handle both paths with one branch. The handler is wrapped
            // by rememberSingleClick.
            Alert(
                style = NoticeStyle.Info,
                message = stringResource(id = 2131953111),
                modifier = Modifier
                    .padding(horizontal = dimensionResource(id = R.dimen.spacing))
                    .padding(top = 16.dp, bottom = 24.dp),
                size = AlertSize.Medium,
                action = AlertAction.Move,
                onClick = rememberSingleClick {
                    onFaqSalesCommission2Click(ListingClickAction.Faq(FaqItemType.FaqSalesCommission))
                },
            )
        }
    }
}

/**
 * Uses BasicTextField with a hand-drawn rounded border instead of a Material text field. Colours
 * come from listingTextFieldColors. The default interactionSource is remembered so it stays the
 * same across recompositions. The field and indicatorColor share it, which lets the border colour
 * react to focus and presses as well as to isError.
 */
@Composable
private fun PriceTextField(
    uiState: PriceInputState,
    onValueChange: (TextFieldValue) -> Unit,
    onFocusChange: (FocusState) -> Unit,
    modifier: Modifier,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    val focusRequester = remember { FocusRequester() }
    val colors = listingTextFieldColors()
    val indicatorColor by colors.indicatorColor(
        enabled = true,
        isError = uiState.isError,
        interactionSource = interactionSource,
    )
    val cursorColor by colors.cursorColor(isError = uiState.isError)
    // Null when no LocalOnBackPressedDispatcherOwner is provided; the value is handed as-is to
    // BackPressedHandlerElement.
    val onBackPressedDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    Box(modifier = modifier) {
        // The visual transformation adds separators only on screen. onValueChange still receives
        // the untransformed text, so the holder never stores the separator characters. Padding has
        // no start inset because the text is right-aligned. The border is applied before padding,
        // so it outlines the full-width box with the padding inside it.
        BasicTextField(
            value = uiState.textFieldValue,
            onValueChange = { onValueChange(it) },
            modifier = Modifier
                .border(1.dp, indicatorColor, RoundedCornerShape(4.dp))
                .fillMaxWidth()
                .padding(top = 12.dp, end = 12.dp, bottom = 12.dp)
                .focusRequester(focusRequester)
                .onFocusChanged { onFocusChange(it) }
                .then(BackPressedHandlerElement(onBackPressedDispatcher)),
            textStyle = MaterialTheme.typography.h5.copy(fontFamily = NumberFontFamily, textAlign = TextAlign.Right),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            singleLine = true,
            visualTransformation = ThousandsSeparatorTransformation(uiState.separator),
            interactionSource = interactionSource,
            cursorBrush = SolidColor(cursorColor),
        )
        // Placeholder shown while no price has been entered
        if (uiState.textFieldValue.text.isEmpty()) {
            // Uses the same top, end and bottom padding and end arrangement as the field, so the
            // gray placeholder sits exactly where typed digits would start. Box draws it over the
            // field, and plain Text does not take taps, so taps still reach the field.
            Row(
                modifier = Modifier
                    .padding(top = 12.dp, end = 12.dp, bottom = 12.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = "\u00a50",
                    color = TextGray,
                    fontSize = MaterialTheme.typography.h5.fontSize,
                    fontFamily = NumberFontFamily,
                    textAlign = TextAlign.Right,
                )
            }
        }
    }
}

/**
 * purchaseRequestChoice is a lambda, so the current choice text is read when this row composes.
 * The whole row acts as one button: tapping anywhere sends PurchaseRequest.
 */
@Composable
fun PurchaseRequestChoice(
    purchaseRequestChoice: () -> String,
    onClickContents: (ListingClickAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // mergeDescendants joins the title and the choice text into one accessibility node announced
    // with the Button role.
    Row(
        modifier = modifier
            .semantics(mergeDescendants = true) { role = Role.Button }
            .fillMaxWidth()
            .heightIn(min = ListingItemHeight)
            .clickable { onClickContents(ListingClickAction.PurchaseRequest) }
            .padding(
                horizontal = dimensionResource(id = R.dimen.spacing),
                vertical = dimensionResource(id = R.dimen.spacing),
            ),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = stringResource(id = 2131953031),
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.body1,
            )
            CompositionLocalProvider(LocalContentAlpha provides 0.54f) {
                Text(text = purchaseRequestChoice())
            }
        }
        // The chevron is dimmed further than the subtitle. It has a null description because the
        // merged row already describes the action.
        CompositionLocalProvider(LocalContentAlpha provides 0.38f) {
            Icon(imageVector = Icons.Filled.KeyboardArrowRight, contentDescription = null)
        }
    }
}

/**
 * FAQ内容をまとめたComposable。
 */
@Composable
fun FaqContent(
    priceUiStateHolder: PriceUiStateHolder,
    clickActions: (ListingClickAction) -> Unit,
    showsSalesCommissionFaq: Boolean,
) {
    // Items appear in a fixed order. Sales commission comes first and only when the flag is set.
    // The superKangen guide comes last and only for positive points, matching the points row in
    // PriceSection. Every item, including the last, is followed by a divider inset by 16dp.
    Column {
        ListingSectionTitle(type = ListingSectionType.Help)
        if (showsSalesCommissionFaq) {
            FaqItem(type = FaqItemType.FaqSalesCommission, clickActions = clickActions)
            Divider(modifier = Modifier.padding(start = 16.dp))
        }
        FaqItem(type = FaqItemType.FaqTradingFlow, clickActions = clickActions)
        Divider(modifier = Modifier.padding(start = 16.dp))
        FaqItem(type = FaqItemType.GuideManners, clickActions = clickActions)
        Divider(modifier = Modifier.padding(start = 16.dp))
        if (priceUiStateHolder.superKangen.points > 0) {
            FaqItem(type = FaqItemType.GuideSuperKangen, clickActions = clickActions)
            Divider(modifier = Modifier.padding(start = 16.dp))
        }
    }
}

/**
 * The label comes from type.labelRes, and a tap sends Faq(type), so adding a FaqItemType needs
 * only a label resource and a handler on the caller's side. Unlike PurchaseRequestChoice, one
 * spacing value is used as padding on all four sides.
 */
@Composable
private fun FaqItem(
    type: FaqItemType,
    clickActions: (ListingClickAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .semantics(mergeDescendants = true) { role = Role.Button }
            .fillMaxWidth()
            .heightIn(min = ListingItemHeight)
            .clickable { clickActions(ListingClickAction.Faq(type)) }
            .padding(dimensionResource(id = R.dimen.spacing)),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(id = type.labelRes),
            modifier = Modifier.weight(1f),
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.body1,
        )
        CompositionLocalProvider(LocalContentAlpha provides 0.38f) {
            Icon(imageVector = Icons.Filled.KeyboardArrowRight, contentDescription = null)
        }
    }
}
