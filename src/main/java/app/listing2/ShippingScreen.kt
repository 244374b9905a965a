/*
 * Shows the shipping section of the listing form: a header with a help action, then one tappable
 * row per shipping option. Each row shows the option's title and its current value from
 * ShippingInfoState. Fee, time and area values become localized names by looking up the matching
 * option entry. The method value is shown as stored. A tap reports the chosen option through
 * onEntryClick.
 */
package app.listing2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.listing4.CarriageInfo
import app.listing4.DeliveryDateInfo
import app.listing4.PrefectureInfo
import app.sell.listing.ShippingInfoState
import app.sell.listing.ShippingOption

/**
 * A null fee, or a time or area with no matching entry, shows an empty value instead of failing.
 */
@Composable
fun ShippingRow(
    uiState: ShippingInfoState,
    option: ShippingOption,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    LabeledRow(
        title = stringResource(option.titleResId),
        value = when (option) {
            ShippingOption.ShippingFee ->
                uiState.shippingFee?.let { CarriageInfo.CarriageNames.nameOf(LocalContext.current, it) }.orEmpty()
            ShippingOption.ShippingTime ->
                DeliveryDateInfo.DeliveryDateOption.entries
                    .find { it.getDeliveryDate() == uiState.shippingTime }
                    ?.let { LocalContext.current.getString(it.getNameResId()) }.orEmpty()
            ShippingOption.ShippingArea ->
                PrefectureInfo.PrefectureOption.entries
                    .find { it.prefecture == uiState.shippingArea }
                    ?.let { LocalContext.current.getString(it.nameResId) }.orEmpty()
            ShippingOption.ShippingMethod ->
                uiState.shippingMethodName
        },
        enabled = option.isRequired,
        onClick = onClick,
        modifier = modifier
    )
}

@Composable
fun ShippingList(
    uiState: ShippingInfoState,
    onHelpClick: () -> Unit,
    onEntryClick: (ShippingOption) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The header sits above the rows and carries the help callback.
        ExpandableItem(
            ListingSection.Shipping,
            onHelpClick = onHelpClick,
        )
        // Rows appear in the declaration order of ShippingOption entries.
        ShippingOption.entries.forEachIndexed { index, option ->
            ShippingRow(
                uiState = uiState,
                option = option,
                onClick = { onEntryClick(option) }
            )
            // Dividers are indented except after the last entry
            Divider(
                modifier = Modifier
                    .padding(start = if (index != ShippingOption.entries.lastIndex) 16.dp else 0.dp)
            )
        }
    }
}
