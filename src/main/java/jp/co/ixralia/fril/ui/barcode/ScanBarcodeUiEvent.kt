/*
 * Events the scan screen emits to show an alert message or an image-selection confirmation dialog.
 */
package jp.co.ixralia.fril.ui.barcode

import app.messaging.UiString

sealed interface ScanBarcodeUiEvent {
    data class AlertDialog(val message: UiString) : ScanBarcodeUiEvent
    data class ConfirmationDialog(val isImageSelectionRequired: Boolean) : ScanBarcodeUiEvent
}
