package jp.co.ixralia.fril.ui.barcode

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.ui.SheetController
import app.ui.SnackbarHelper

/**
 * State of the barcode scan screen: the scan's status, the found item's display fields, and the
 * dialog the view model asks for. [status] is null until the first scan.
 */
class BarcodeScanUiState {
    var status by mutableStateOf<ScanStatus?>(null)
    val itemName = mutableStateOf<String?>(null)
    val price = mutableStateOf<String?>(null)
    val brandName = mutableStateOf<String?>(null)
    val imageUrl = mutableStateOf<String?>(null)
    val isNeedSelectImage = mutableStateOf(false)
    val isGooglePlayAvailable = mutableStateOf(true)
    val isFetchingItem = mutableStateOf(false)
    /** True once the found animation of the current result has played to its end. */
    val isFoundAnimationPlayed = mutableStateOf(false)
    /** The camera analyzer runs only while this is true (camera permission granted). */
    val isScannerEnabled = mutableStateOf(false)
    val dialog = mutableStateOf<ScanBarcodeUiEvent?>(null)
    val snackbarHelper = SnackbarHelper()
    val isCameraPermissionDenied = mutableStateOf(false)
    val permissionSheetState = mutableStateOf<SheetController?>(null)

    fun currentStatus(): ScanStatus? = status

    fun postEvent(event: ScanBarcodeUiEvent) {
        dialog.value = event
    }

    enum class ScanStatus { Loading, Failed, AvailableDataFound, AvailableDataNotFound }
}
