package jp.co.ixralia.fril.ui.barcode

import analytics.EventParameter
import analytics.PlainGa4Screen
import analytics.ExhibitBarcodeEvent
import analytics.ResultClickEvent
import analytics.ResultType
import analytics.Tracker
import analytics.ViewActions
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
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailabilityLight
import jp.co.ixralia.fril.model.barcode.BarcodeScanUnavailableException
import kotlinx.coroutines.launch

/**
 * Drives the barcode scan screen: holds UI state, the last fetched catalog item and scanned
 * number, and reports scan results and screen views to analytics.
 */
internal class BarcodeScanViewModel(
    internal val ga4Tracker: ViewActions,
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

        val logger = Logger
        logger.error(error)

        uiState.status = BarcodeScanUiState.ScanStatus.Failed
        uiState.itemName.value = null
        uiState.price.value = null
        uiState.brandName.value = null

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
                    barcodeId = categoryId,
                    searchCondition = label,
                    listingFilter = result
                ).run()
            }
        }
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
