/*
 * Renders the result panel of a barcode scan in Jetpack Compose, driven by the status, image URL,
 * item name and price held in a BarcodeScanUiState. BarcodeStatusContent is the entry point: it
 * builds one padded modifier and passes it to StatusIcon for the headline, then to either
 * NoDataMessage or ProductInfo, and finally to ActionButton for the two Available statuses only.
 * Apart from the remembered scroll position, these composables keep no state of their own, so
 * every recomposition reads its scan data afresh from the state that is passed in.
 */
package jp.co.ixralia.fril.ui.barcode

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.ThemedComponents.Companion.LabeledComposable
import app.ui.ThemedComponents.Companion.rememberContextConfig
import app.barcode.camera.BarcodeToggleButton
import app.barcode.camera.MaintenanceScreenState
import app.barcode.camera.ModifierTextContent
import jp.co.ixralia.fril.R
import app.theme.ColorPalette
import app.theme.ColorDefaults
import app.theme.ListDimens
import app.theme.currentWindowSize
import app.theme.isWideScreen

@Composable
fun StatusIcon(state: BarcodeScanUiState, labelModifier: Modifier) {
    Row(
        modifier = labelModifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only the two Available statuses get an icon, and any other status leaves the row with
        // text alone. The not-found icon keeps its own size with an 8.dp end gap, while the found
        // icon is fixed to 16.dp high with no gap.
        when (state.status) {
            BarcodeScanUiState.ScanStatus.AvailableDataNotFound -> {
                Image(
                    painter = painterResource(R.drawable.ic_warning),
                    contentDescription = null,
                    modifier = Modifier.padding(end = 8.dp),
                    contentScale = ContentScale.Crop,
                )
            }

            BarcodeScanUiState.ScanStatus.AvailableDataFound -> {
                Image(
                    painter = painterResource(R.drawable.ic_done),
                    contentDescription = null,
                    modifier = Modifier.height(16.dp),
                    contentScale = ContentScale.Crop,
                )
            }

            else -> {}
        }

        // This text choice and the colour choice below branch on the same statuses as the icon.
        // Any status outside the two Available cases falls to each else branch, which gives the
        // product-data message in the disabled grey colour.
        val statusText = when (state.status) {
            BarcodeScanUiState.ScanStatus.AvailableDataNotFound -> stringResource(
                R.string.barcode_scanner_message_not_found
            )

            BarcodeScanUiState.ScanStatus.AvailableDataFound -> stringResource(
                R.string.barcode_scanner_msg_found
            )

            else -> stringResource(R.string.barcode_scanner_msg_not_found_product_data)
        }

        val textColor = when (state.status) {
            BarcodeScanUiState.ScanStatus.AvailableDataNotFound -> ColorPalette.Alert
            BarcodeScanUiState.ScanStatus.AvailableDataFound -> ColorPalette.Success
            else -> colorResource(R.color.on_background_disabled)
        }

        Text(
            text = statusText,
            color = textColor,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body1
        )
    }
}

@Composable
fun BarcodeStatusContent(
    labelModifier: Modifier,
    onAction: () -> Unit,
    state: BarcodeScanUiState
) {
    // The scroll state is remembered so that the scroll position survives recomposition.
    val scrollState = rememberScrollState()
    // Modifier order matters here. The background comes before verticalScroll, so it fills the
    // viewport rather than scrolling with the content, and the bottom padding comes after it, so
    // it sits at the end of the scrolled content.
    Column(
        modifier = labelModifier
            .background(MaterialTheme.colors.background, RectangleShape)
            .verticalScroll(scrollState)
            .padding(bottom = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Every child gets full width and the same horizontal content padding. Modifier chains are
        // immutable, so adding top padding for StatusIcon creates a new chain and leaves this one
        // unchanged for the others.
        val availableDataModifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = ListDimens.contentPadding())

        StatusIcon(state, availableDataModifier.padding(top = 16.dp))

        // Every status except AvailableDataFound shows the note, including statuses that got no
        // icon above.
        if (state.status != BarcodeScanUiState.ScanStatus.AvailableDataFound) {
            NoDataMessage(availableDataModifier)
        } else {
            ProductInfo(state, availableDataModifier)
        }

        // The button appears for the same two statuses that get an icon, so every other status
        // shows no action at all.
        if (state.status == BarcodeScanUiState.ScanStatus.AvailableDataNotFound ||
            state.status == BarcodeScanUiState.ScanStatus.AvailableDataFound
        ) {
            ActionButton(
                onAction,
                state,
                availableDataModifier
            )
        }
    }
}

@Composable
fun ActionButton(
    onAction: () -> Unit,
    state: BarcodeScanUiState,
    buttonModifier: Modifier
) {
    Button(
        onClick = onAction,
        modifier = buttonModifier.fillMaxWidth(),
        colors = ColorDefaults.buttonColors()
    ) {
        // The button label comes from calling invoke on the object that BarcodeToggleButton builds
        // from the state, inside the button's row scope.
        with(BarcodeToggleButton(state)) { invoke() }
    }
}

@Composable
fun NoDataMessage(labelModifier: Modifier) {
    // Wide windows get a 16.dp side inset, and narrower ones get 12.dp.
    val useWideLayout = isWideScreen(currentWindowSize())
    val horizontalPadding = if (useWideLayout) 16.dp else 12.dp
    // The outer padding comes before the background, so the inset stays outside the tinted box.
    // The inner content padding comes after it and pads the text inside the box. Merging semantics
    // lets accessibility services read the title and body as one node.
    val noDataModifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = horizontalPadding)
        .semantics(mergeDescendants = true) {}
        .background(ColorPalette.NoteBackground, RectangleShape)
        .padding(ListDimens.contentPadding())

    Column(modifier = noDataModifier) {
        Text(
            text = stringResource(R.string.barcode_scanner_title_note),
            modifier = Modifier.padding(bottom = 8.dp),
            style = MaterialTheme.typography.subtitle1.copy(
                fontWeight = FontWeight.Bold
            )
        )
        Text(
            text = stringResource(R.string.barcode_scanner_msg_absent_cases),
            style = MaterialTheme.typography.caption
        )
    }
    // This is emitted after the note column, directly into the caller's Column, so it becomes a
    // further child spaced 16.dp from the note. It receives the caller's modifier and is drawn at
    // 0.54 content alpha.
    CompositionLocalProvider(LocalContentAlpha provides 0.54f) {
        ModifierTextContent(labelModifier)()
    }
}

@Composable
fun ProductInfo(
    state: BarcodeScanUiState,
    labelModifier: Modifier
) {
    // Merging semantics lets accessibility services read the image, name and price as one node.
    Column(
        modifier = labelModifier.semantics(mergeDescendants = true) {}
    ) {
        Row {
            // The image is drawn in an 88.dp square. The placeholder and the error painter are the
            // same resource, so loading and failure look identical.
            LabeledComposable(
                model = rememberContextConfig(state.imageUrl.value),
                contentDescription = null,
                modifier = Modifier.size(88.dp),
                placeholder = painterResource(2131230869),
                error = painterResource(2131230869)
            )

            // The text column is fixed to the image's 88.dp height and centred vertically against
            // it.
            Column(
                modifier = Modifier
                    .padding(start = 16.dp)
                    .height(88.dp),
                verticalArrangement = Arrangement.Center
            ) {
                // The name and the price each appear only when their value is non-null. If both
                // are null, the column beside the image stays empty.
                state.itemName.value?.let { title ->
                    CompositionLocalProvider(LocalContentAlpha provides 0.54f) {
                        MaintenanceScreenState(title)
                    }
                }

                state.price.value?.let { description ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 16.dp),
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        // Weight with fill = false lets the label shrink so the price keeps its
                        // room. Aligning both texts by baseline keeps the regular label and the
                        // bold value on one line of type.
                        Text(
                            text = stringResource(R.string.barcode_scanner_product_description),
                            modifier = Modifier
                                .weight(1f, fill = false)
                                .alignByBaseline(),
                            style = MaterialTheme.typography.subtitle1
                        )
                        Text(
                            text = description,
                            modifier = Modifier.alignByBaseline(),
                            style = MaterialTheme.typography.subtitle1.copy(
                                fontWeight = FontWeight.Bold
                            )
                        )
                    }
                }
            }
        }
    }
}
