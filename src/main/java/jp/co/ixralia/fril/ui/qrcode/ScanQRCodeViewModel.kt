/*
 * Holds the QR screen's state. After permission is granted it checks Play services, then either
 * posts a UI event carrying the status code or sets loading to true. It also publishes each code
 * it is handed as the scan result, which the activity returns.
 */
package jp.co.ixralia.fril.ui.qrcode

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import app.qr.QrCodeResult
import app.qr.QrScanner
import com.google.android.gms.common.GoogleApiAvailabilityLight
import app.image.SingleLiveEvent

class ScanQRCodeViewModel(
    application: Application,
    val qrCodeReader: QrScanner
) : AndroidViewModel(application) {

    sealed class UiEvent {
        data class ShowGoogleApiAvailability(val code: Int) : UiEvent()
    }

    private val _scanEvents = SingleLiveEvent<UiEvent>()
    val scanEvents: LiveData<UiEvent> = _scanEvents

    /**
     * Starts false; setting it to true is what makes the activity start the preview.
     */
    private val _loading = MutableLiveData(false)
    val loadingView: LiveData<Boolean> = _loading

    private val _scanResult = MutableLiveData<QrCodeResult>()
    /**
     * distinctUntilChanged stops a result equal to the last one from being delivered again.
     */
    val scanResultData = _scanResult.distinctUntilChanged()

    val errorMessage = MutableLiveData<String>()
    val errorMessageData = errorMessage.distinctUntilChanged()

    fun onPermissionGranted() {
        // A non-zero status code is handed to the screen instead of starting the scan
        val statusCode = GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(getApplication<Application>(), GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE)
        // 0 is ConnectionResult.SUCCESS, meaning the services are present and usable.
        if (statusCode != 0) {
            _scanEvents.value = UiEvent.ShowGoogleApiAvailability(statusCode)
        } else {
            _loading.value = true
        }
    }

    /**
     * A code that passed the scanner's pattern is the scan result.
     */
    fun onQrCodeRead(result: QrCodeResult) {
        _scanResult.value = result
    }
}
