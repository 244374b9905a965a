package jp.co.ixralia.fril.ui.qrcode

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Y_2
import app.image.SingleLiveEvent
import scan.ScanResult
import usecase.QrCodeReader

class ScanQRCodeViewModel(
    application: Application,
    private val useCaseQRCodeReader: QrCodeReader
) : AndroidViewModel(application) {

    /**
     * UI events are delivered once each through SingleLiveEvent.
     */
    sealed class UiEvent {
        data class ShowGoogleApiAvailability(val code: Int) : UiEvent()
    }

    private val _scanEvents = SingleLiveEvent<UiEvent>()
    val scanEvents: LiveData<UiEvent> = _scanEvents

    /**
     * Starts false, so the screen is not kept awake before the permission is granted.
     */
    private val _loading = MutableLiveData(false)
    val loadingView: LiveData<Boolean> = _loading

    private val _scanResult = MutableLiveData<ScanResult>()
    val scanResultData = Y_2.a(_scanResult)

    private val _error = MutableLiveData<String>()
    val errorMessageData = Y_2.a(_error)

    /**
     * Called once the camera permission is held. Loading becomes true only when the availability
     * check returns 0.
     */
    fun onPermissionGranted() {
        // A non-zero status code is handed to the screen instead of starting the scan
        val statusCode = V6.d_2.d.c(getApplication<Application>(), V6.e_2.a)
        if (statusCode != 0) {
            _scanEvents.value = UiEvent.ShowGoogleApiAvailability(statusCode)
        } else {
            _loading.value = true
        }
    }
}
