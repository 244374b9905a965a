package jp.co.ixralia.fril.ui.barcode

import analytics.EventParameter
import analytics.PlainGa4Screen
import analytics.ExhibitBarcodeEvent
import analytics.ResultClickEvent
import analytics.ResultType
import analytics.Tracker
import analytics.Analytics
import app.barcode.camera.ErrorLogLambda
import app.barcode.camera.ItemSubmitLambda
import app.catalog.CatalogItem
import app.common2.ContextInstanceHolder
import app.common2.ErrorMessages
import app.common2.LifecycleAwareObserver
import app.common2.createDropOldestFlow
import app.data.barcode.CatalogItemFetcher
import app.itemdetail.CategoryDataSource
import logging.Logger
import user.UserRegistry
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailabilityLight
import jp.co.ixralia.fril.model.barcode.BarcodeScanUnavailableException
import com.google.mlkit.vision.barcode.common.Barcode
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Drives the barcode scan screen: holds UI state, the last fetched catalog item and scanned
 * number, and reports scan results and screen views to analytics.
 */
internal class BarcodeScanViewModel(
    internal val ga4Tracker: Analytics,
    internal val userRegistry: UserRegistry,
    internal val categorySizeRepository: CategoryDataSource,
    internal val barcodeRepository: CatalogItemFetcher,
    private val karteTracker: Tracker,
    private val googleApiAvailabilityChecker: ContextInstanceHolder,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), LifecycleAwareObserver {
    val uiState = BarcodeScanUiState()
    internal var fetchedItem: CatalogItem? = null
    internal var barcodeNumber: String? = null
    /**
     * Missing from the saved state means false, so a plain launch never overwrites.
     */
    val isOverwrite = savedStateHandle.get<Boolean>("is_overwrite") ?: false

    /**
     * Both channels drop the oldest event when full, so a slow collector loses stale events rather
     * than blocking senders.
     */
    internal val commandChannel = createDropOldestFlow<BarcodeScanResultStatus>()
    val eventChannel = createDropOldestFlow<BarcodeScanUiEvent>()

    internal var isAutoDismissPending = false

    /** The running catalog lookup of the last scanned code. */
    private var fetchJob: Job? = null

    /** Set when the app settings were opened to grant the camera; a refusal there ends the scan. */
    private var isSettingsRequested = false

    init {
        val isNeedSelectImage = savedStateHandle.get<Boolean>("is_need_select_image") ?: false
        uiState.isNeedSelectImage.value = isNeedSelectImage
    }

    /**
     * Records availability in UI state on every call; only a non-success code also emits an event
     * carrying that code so the screen can react to it.
     */
    internal fun checkGoogleApiAvailability() {
        val resultCode = googleApiAvailabilityChecker.instance
            .isGooglePlayServicesAvailable(googleApiAvailabilityChecker.context, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE)

        if (resultCode != ConnectionResult.SUCCESS) {
            uiState.isGooglePlayAvailable.value = false
            eventChannel.trySend(BarcodeScanUiEvent.ShowGoogleApiAvailability(resultCode))

        } else {
            uiState.isGooglePlayAvailable.value = true
        }
    }

    /**
     * Every failure leaves the screen Failed with item fields cleared.
     * BarcodeScanUnavailableException becomes an alert dialog; anything else goes to the error-log
     * lambda in a new coroutine.
     */
    fun handleError(error: Throwable) {

        Logger.error(error)

        uiState.status = BarcodeScanUiState.ScanStatus.Failed
        uiState.itemName.value = null
        uiState.price.value = null
        uiState.brandName.value = null
        uiState.imageUrl.value = null

        if (error is BarcodeScanUnavailableException) {
            val uiError = ErrorMessages.toUiError(error)
            uiState.postEvent(ScanBarcodeUiEvent.AlertDialog(uiError))
        } else {
            viewModelScope.launch {
                ErrorLogLambda(
                    viewModel = this@BarcodeScanViewModel,
                    error = error
                ).run()
            }
        }
        // Cleared last, so a failure event tracked after this reports an empty result string.
        barcodeNumber = null
    }


    /**
     * RESULT+Failure and BACK without found data send a minimal event with placeholder category
     * fields. Every other combination needs a fetched item with both category and id; otherwise
     * nothing is tracked.
     */
    fun trackScanResult(label: ExhibitBarcodeEvent, result: ResultType) {

        if (label == ExhibitBarcodeEvent.RESULT && result == ResultType.Failure) {

            val trackScreenResult = ResultClickEvent(
                label = ExhibitBarcodeEvent.RESULT.label,
                barcode = barcodeNumber ?: "",
                sellerUserId = userRegistry.userId,
                categoryId = 0,
                firstCategoryName = "",
                secondCategoryName = "",
                thirdCategoryName = "",
                result = result
            )
            ga4Tracker.trackEvent(trackScreenResult)

        } else if (label == ExhibitBarcodeEvent.BACK && uiState.currentStatus() != BarcodeScanUiState.ScanStatus.AvailableDataFound) {

            val trackScreenResult = ResultClickEvent(
                label = ExhibitBarcodeEvent.BACK.label,
                barcode = "",
                sellerUserId = userRegistry.userId,
                categoryId = 0,
                firstCategoryName = "",
                secondCategoryName = "",
                thirdCategoryName = "",
                result = result
            )
            ga4Tracker.trackEvent(trackScreenResult)

        } else {

            // A missing item, category id or item id silently skips tracking.
            val fetchedItem = this.fetchedItem ?: return
            val categoryId = fetchedItem.categoryId ?: return
            fetchedItem.id ?: return

            viewModelScope.launch {
                ItemSubmitLambda(
                    barcodeViewModel = this@BarcodeScanViewModel,
                    categoryId = categoryId,
                    label = label,
                    result = result
                ).run()
            }
        }
    }

    /**
     * The camera permission as the screen sees it: granted starts the scanner and checks Play
     * services; refused after the app settings were opened ends the scan as cancelled.
     */
    fun onPermissionState(isGranted: Boolean, shouldShowRationale: Boolean) {
        uiState.isCameraPermissionDenied.value = !isGranted && shouldShowRationale
        if (isGranted) {
            isSettingsRequested = false
            uiState.isScannerEnabled.value = true
            checkGoogleApiAvailability()
        } else if (isSettingsRequested) {
            isSettingsRequested = false
            commandChannel.trySend(BarcodeScanResultStatus.Cancelled)
        }
    }

    fun onPermissionGranted() {
        onPermissionState(isGranted = true, shouldShowRationale = false)
    }

    /**
     * A refusal that may still be asked again ends the scan; one that the system no longer asks
     * (no rationale to show) sends the user to the app settings.
     */
    fun onPermissionDenied(shouldShowRationale: Boolean) {
        if (shouldShowRationale) {
            commandChannel.trySend(BarcodeScanResultStatus.Cancelled)
        } else {
            isSettingsRequested = true
            eventChannel.trySend(BarcodeScanUiEvent.SettingsRequested)
        }
    }

    /**
     * Looks up the first readable code of a frame; frames are ignored while a lookup runs, while a
     * found item is still shown (auto-dismiss window) and for the code already shown.
     */
    fun onBarcodeDetected(barcodes: List<Barcode>) {
        val code = barcodes.firstNotNullOfOrNull { it.rawValue?.takeIf(String::isNotBlank) } ?: return
        if (uiState.isFetchingItem.value || isAutoDismissPending || uiState.dialog.value != null) return
        if (code == barcodeNumber && uiState.status != BarcodeScanUiState.ScanStatus.Failed) return
        uiState.isFetchingItem.value = true
        uiState.isFoundAnimationPlayed.value = false
        fetchJob = viewModelScope.launch {
            try {
                FetchBarcodeDataWithTimeout(this@BarcodeScanViewModel, code)(this)
            } finally {
                uiState.isFetchingItem.value = false
            }
        }
    }

    /** The analyzer failed: the scanner stops until the user taps retry on the snackbar. */
    fun onDetectedBarcodeFailed(error: Throwable) {
        Logger.error(error)
        uiState.isScannerEnabled.value = false
        viewModelScope.launch {
            ShowRetrySnackbarLambda(this@BarcodeScanViewModel)()
            uiState.isScannerEnabled.value = true
        }
    }

    /** The app bar's done button: hands the found item over. */
    fun done() {
        karteTracker.logClickBarcodeScanHeaderComplete(fetchedItem?.id)
        complete(ExhibitBarcodeEvent.FINISH)
    }

    /** The status panel's button: hands the result over, to image selection when still needed. */
    fun onScanCompleted() {
        complete(if (uiState.isNeedSelectImage.value) ExhibitBarcodeEvent.IMAGE_SELECT else ExhibitBarcodeEvent.FINISH)
    }

    /** Overwriting a listing that has input asks first; otherwise the result goes straight back. */
    private fun complete(label: ExhibitBarcodeEvent) {
        val isFound = uiState.status == BarcodeScanUiState.ScanStatus.AvailableDataFound
        trackScanResult(label, if (isFound) ResultType.SUCCESS else ResultType.Failure)
        if (isOverwrite && isFound) {
            uiState.postEvent(ScanBarcodeUiEvent.ConfirmationDialog(uiState.isNeedSelectImage.value))
        } else {
            sendSuccess()
        }
    }

    /** The overwrite was confirmed. */
    fun confirm() {
        karteTracker.logClickBarcodeScanOverwriteOk(fetchedItem?.id)
        hideDialog()
        sendSuccess()
    }

    /** The overwrite was refused: the dialog closes and scanning goes on. */
    fun cancel() {
        karteTracker.logClickBarcodeScanOverwriteCancel()
        hideDialog()
    }

    fun hideDialog() {
        uiState.dialog.value = null
    }

    /** The header's close (or back): logged, tracked as the back event, and the screen is left. */
    fun onBack() {
        fetchJob?.cancel()
        karteTracker.logClickBarcodeScanHeaderCancel()
        trackScanResult(ExhibitBarcodeEvent.BACK, ResultType.SUCCESS)
        commandChannel.trySend(BarcodeScanResultStatus.Dismissed)
    }

    /** A found item goes back as the listing's catalog source; a miss goes back without one. */
    private fun sendSuccess() {
        val item = fetchedItem?.takeIf { uiState.status == BarcodeScanUiState.ScanStatus.AvailableDataFound }
        val catalogItem = item?.let {
            catalog.CatalogItem(
                catalogCode = it.id ?: barcodeNumber.orEmpty(),
                title = it.name.orEmpty(),
                imageUrl = it.imageUrl,
                secondary = it.brand,
                productNo = it.productNo,
            )
        }
        commandChannel.trySend(BarcodeScanResultStatus.Success(catalogItem, uiState.isNeedSelectImage.value))
    }

    override fun onResume(owner: LifecycleOwner) {
        onResume()
    }

    /**
     * Sends the screen view on each resume; a null user id is sent as an empty string in both
     * parameters.
     */
    override fun onResume() {
        val userId = userRegistry.userId

        ga4Tracker.showScreen(
            screen = PlainGa4Screen(
                name = "exhibit_barcode_scan",
                title = "出品_バーコード読み取り画面",
                contentGroup = "出品",
                parameters = listOf(
                    EventParameter.StringParameter(
                        "seller_user_id",
                        userId?.toString() ?: ""
                    ),
                    EventParameter.StringParameter("user_id", userId?.toString() ?: "")
                )
            )
        )
    }
    sealed interface BarcodeScanUiEvent {
        object SnackbarActionPerformed : BarcodeScanUiEvent
        object SettingsRequested : BarcodeScanUiEvent
        data class ShowGoogleApiAvailability(val code: Int) : BarcodeScanUiEvent
    }
}
