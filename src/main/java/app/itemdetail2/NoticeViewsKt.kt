/*
 * Renders a card section that lists the visible entries of a ListState as notice rows, each with
 * an icon, a title, a dimmed message and an optional chevron. NoticeList walks the entries and
 * throws on any visible entry that is not a DeliveryOption. It passes each row to NoticeItem with
 * a ClickHandler that forwards clicks to onClickAction as Actions. A clickable row and a delivery
 * method's compensation button both call that same handler with the item and its contents. After a
 * ShippingFrom entry, an info Alert can stand in place of the divider, and the Alert's button
 * sends SnackbarActionClick.
 */
package app.itemdetail2

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.R
import app.icons.ChevronRightIcon
import app.theme.AppFonts
import app.theme.ColorPalette
import app.theme.ListDimens
import app.theme.iconFontFamily
import app.ui.Alert
import app.ui.AlertIcon
import app.ui.AlertType
import app.ui.ButtonSize
import app.ui.SectionHeader
import app.ui.elevation

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun NoticeList(
        uiState: ListState,
        onClickAction: (Action) -> Unit,
        modifier: Modifier = Modifier
) {

    Column(
        modifier = modifier
            .elevation(ListDimens.listElevation)
            .background(Color.White, RectangleShape)
    ) {
        // Remembered so the same requester instance survives recomposition and stays attached to
        // the header.
        val bringIntoViewRequester = remember { BringIntoViewRequester() }
        SectionHeader(
            text = stringResource(id = R.string.notice_list_title),
            modifier = Modifier
                .padding(top = 16.dp)
                .bringIntoViewRequester(bringIntoViewRequester),
            color = ColorPalette.primaryContent,
            style = MaterialTheme.typography.subtitle1.copy(
                fontWeight = FontWeight.Medium,
                fontFamily = AppFonts.primary
            )
        )
        // Entries whose isVisible() is false are skipped entirely, so they draw neither a row nor
        // a divider.
        uiState.items.forEach { item ->
            if (item.isVisible()) {
                // A visible entry of any other type throws during composition, so the list may
                // only expose DeliveryOption values as visible.
                if (item !is DeliveryOption) {
                    throw IllegalArgumentException("Not supported type: $item")
                }
                // This remember sits inside the loop, so each visible row gets its own slot by
                // position. The handler is rebuilt only when onClickAction changes.
                val clickHandler = remember(onClickAction) { ClickHandler(onClickAction) }
                NoticeItem(item = item, clickHandler = clickHandler)
                // Every row except ShippingFrom is followed by a divider indented 56dp.
                // ShippingFrom never gets a divider: it shows the info alert below it only when
                // alertState.shouldShow() is true, and otherwise shows nothing under it.
                if (item !is DeliveryOption.ShippingFrom) {
                    Divider(
                        modifier = Modifier
                            .padding(start = 56.dp)
                            .fillMaxWidth()
                    )
                } else if (uiState.alertState.shouldShow()) {
                    Alert(
                        type = AlertType.Info,
                        text = stringResource(id = R.string.change),
                        modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp),
                        size = ButtonSize.Small,
                        icon = { AlertIcon() },
                        action = { SnackbarContent(onClickAction) }
                    )
                }
            }
        }
        // A full-width divider closes the section after the last entry.
        Divider(modifier = Modifier.fillMaxWidth())
    }
}

/**
 * Lays out one entry in a row. The icon and title sit on the left, and the message and optional
 * chevron sit on the right. A delivery method whose compensation is visible also shows an
 * ActionButton under the message.
 */
@Composable
fun NoticeItem(
        item: DeliveryOption,
        modifier: Modifier = Modifier,
        clickHandler: (ListEntry, String) -> Unit
) {
    // Compact entries get 0dp top padding, so they sit close under the previous row. All other
    // entries get 16dp at both top and bottom.
    val paddedModifier = modifier
        .fillMaxWidth()
        .padding(start = ListDimens.listMargin, end = ListDimens.listMargin, bottom = 16.dp)
        .padding(top = if (item is DeliveryOption.Compact) 0.dp else 16.dp)
    // Because clickable is added after the padding, the touch and ripple area lies inside the
    // padded margin, not across it.
    val itemModifier = if (item.isClickable()) {
        paddedModifier.clickable { clickHandler(item, item.getContents()) }
    } else {
        paddedModifier
    }
    Column(
            modifier = itemModifier
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(item.getIcon(), contentDescription = null, modifier = Modifier.size(24.dp), tint = ColorPalette.primaryContent)
                Spacer(Modifier.width(16.dp))

                Text(text = stringResource(id = item.getTitleResId()), style = MaterialTheme.typography.body1)
            }

            Column {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Message is shown dimmed next to the title
                    CompositionLocalProvider(LocalContentAlpha provides 0.54f) {
                        // MessageText is a RowScope extension, so it has to stay inside a Row. Its
                        // weight gives it the width that the chevron leaves free.
                        MessageText(item)
                    }

                    // The chevron uses the same isClickable() check as the click modifier, so it
                    // appears on exactly the rows that react to taps.
                    if (item.isClickable()) {
                        Icon(
                            ChevronRightIcon.icon,
                            contentDescription = null,
                            modifier = Modifier.padding(start = 8.dp).size(16.dp),
                            tint = ColorPalette.secondaryContent
                        )
                    }
                }

                // Only delivery methods can carry a compensation button; every other option draws
                // nothing here.
                when (item) {
                    is DeliveryOption.DeliveryMethod -> {
                        if (item.compensation.visible) {
                            // The button calls the row's handler with the same arguments. With the
                            // ClickHandler from NoticeList, a tap on the button sends the same
                            // ShippingMethodClick as a tap on the row.
                            ActionButton(compensation = item.compensation) { clickHandler(item, item.getContents()) }
                        }
                    }
                    else -> {}
                }
            }
        }
    }

}

/**
 * Draws a small clickable chip with an accent border, holding an icon-font glyph and the
 * compensation title. align(CenterEnd) overrides the box's TopStart alignment and pushes the chip
 * to the end.
 */
@Composable
fun ActionButton(compensation: DeliveryOption.DeliveryMethod.Compensation, onClick: () -> Unit) =
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
        // The border and clickable come before the padding, so both the border and the tap area
        // enclose the 4dp horizontal and 2dp vertical inner padding.
        Row(
            modifier = Modifier
                .border(1.dp, ColorPalette.accent, RoundedCornerShape(2.dp))
                .clickable(onClick = onClick)
                .padding(horizontal = 4.dp)
                .padding(vertical = 2.dp)
                .align(Alignment.CenterEnd),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Glyph from the icon font
            Text(
                text = "\uf135",
                fontFamily = iconFontFamily(),
                style = MaterialTheme.typography.caption.copy(color = ColorPalette.accent)
            )
            Spacer(Modifier.width(4.dp))
            Text(
                text = stringResource(id = compensation.titleResId),
                style = MaterialTheme.typography.caption.copy(color = ColorPalette.accent)
            )
        }
    }
