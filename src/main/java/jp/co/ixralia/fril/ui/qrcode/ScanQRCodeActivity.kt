/*
 * Runs a camera QR scanning screen that returns the scanned text to its caller. onCreate sets up a
 * permission requester whose callback calls the view model's onPermissionGranted. The view model
 * then does one of two things: it emits a Play services event, which closes the screen as
 * cancelled, or it sets loading to true, which keeps the screen on and starts the preview. A scan
 * result closes the screen with RESULT_OK. Back and Up both go through
 * ScanQRCodeBackPressedCallback.
 */
package jp.co.ixralia.fril.ui.qrcode

import analytics.Tracker
import analytics.TrackingCallback
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.BaseTransientBottomBar.BaseCallback
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import jp.co.ixralia.fril.R
import app.barcode.camera.PermissionRequester
import app.qr.QrScanner
import app.qrscan.QrCodeReaderHolder
import app.scanqr.ScanQRCodeBaseActivity
import app.ui.scanqr.ScanQRCodeBackPressedCallback
import app.ui.scanqr.ScanQRCodeRootViewProvider
import app.ui.scanqr.startPreview
import kotlinx.coroutines.launch
import scanner.ScannerContext

@AndroidEntryPoint
class ScanQRCodeActivity : ScanQRCodeBaseActivity(R.layout.activity_scan_qrcode) {
    /**
     * Told when every permission the requester checks is held.
     */
    interface ScanResultCallback {
        /**
         * Reached in three ways: from onCreate when permission is already held, from
         * onRequestPermissionsResult after a grant, and from onActivityResult after the settings
         * request.
         */
        fun onPermissionsGranted()
    }

    companion object {
        /**
         * Result extra that carries the scanned code's raw text back to the caller.
         */
        const val RESULT_CODE = "qrcode_raw_value"

        /**
         * The one permission set that the requester checks and that onCreate asks for.
         */
        private val cameraPermissions = arrayOf(Manifest.permission.CAMERA)

        /**
         * Marks the settings result handled in onActivityResult, as distinct from the permission
         * request code below.
         */
        private const val REQUEST_CHECK_SETTINGS = 3
        private const val REQUEST_PERMISSION_CAMERA = 1
    }

    @Inject lateinit var navigator: TrackingCallback
    @Inject lateinit var eventTracker: Tracker

    /**
     * The factory builds the scanner chain on the application context, and viewModels keeps the
     * same instance across configuration changes.
     */
    val viewModel by viewModels<ScanQRCodeViewModel> {
        viewModelFactory { initializer { ScanQRCodeViewModel(application, QrScanner(QrCodeReaderHolder(ScannerContext(application)))) } }
    }
    internal val binding by lazy(ScanQRCodeRootViewProvider(this))

    /**
     * Set in onCreate. Both result callbacks read it, so they rely on onCreate having run first.
     */
    internal lateinit var permissionDelegate: PermissionRequester.ScanPermissionRequester

    /**
     * Registered at construction, because the Activity Result API requires this before the
     * activity starts. Only RESULT_OK passes the returned data on and closes this screen; any
     * other result leaves it open.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                setResult(RESULT_OK, result.data)
                finish()
            }
        }

    /**
     * For the settings request the result code is ignored and permissions are checked again. If
     * they are held, scanning resumes through the callback; otherwise the screen closes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_CHECK_SETTINGS -> {
                if (permissionDelegate.hasAllPermissions()) {
                    permissionDelegate.callback.onPermissionsGranted()
                } else {
                    finish()
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Giving the binding the view model and lifecycle owner lets its LiveData expressions
        // update with this activity's lifecycle.
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        val callback = object : ScanResultCallback {
            override fun onPermissionsGranted() {
                viewModel.onPermissionGranted()
            }
        }
        permissionDelegate = PermissionRequester.ScanPermissionRequester(
            cameraPermissions,
            this,
            callback
        )
        if (permissionDelegate.hasAllPermissions()) {
            callback.onPermissionsGranted()
        } else {
            // Only permissions not yet granted are requested. With CAMERA alone this list is
            // either [CAMERA] or empty, and an empty list skips the request.
            val permissionsToRequest = cameraPermissions.filter {
                ContextCompat.checkSelfPermission(permissionDelegate.context, it) !=
                        PackageManager.PERMISSION_GRANTED
            }
            if (permissionsToRequest.isNotEmpty()) {
                // The answer arrives in onRequestPermissionsResult under
                // REQUEST_PERMISSION_CAMERA.
                ActivityCompat.requestPermissions(
                    permissionDelegate.context,
                    permissionsToRequest.toTypedArray(),
                    REQUEST_PERMISSION_CAMERA
                )
            }
        }

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Keeps the screen awake only while loading is true; true starts the camera preview, which
        // runs in the lifecycle scope.
        viewModel.loadingView.observe(this) { scanning ->
            binding.root.keepScreenOn = scanning
            if (scanning) {
                lifecycleScope.launch { startPreview() }
            }
        }
        // When Play services are unavailable, the screen ends as RESULT_CANCELED.
        viewModel.scanEvents.observe(this) { event ->
            when (event) {
                is ScanQRCodeViewModel.UiEvent.ShowGoogleApiAvailability -> {
                    setResult(RESULT_CANCELED)
                    finish()
                }
            }
        }
        // A scan result closes the screen with RESULT_OK and the code's raw text under RESULT_CODE.
        viewModel.scanResultData.observe(this) { result ->
            setResult(RESULT_OK, Intent().putExtra(RESULT_CODE, result.rawValue))
            finish()
        }
        // Registered with this activity as owner, so the callback is active only while the
        // activity is started.
        onBackPressedDispatcher.addCallback(this, ScanQRCodeBackPressedCallback(this))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Up goes through the dispatcher so it takes the same path as the system back.
            onBackPressedDispatcher.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == REQUEST_PERMISSION_CAMERA) {
            // Permission state is checked again here instead of reading grantResults.
            if (permissionDelegate.hasAllPermissions()) {
                permissionDelegate.callback.onPermissionsGranted()
            } else {
                // Only the last requested permission decides whether a rationale applies
                var showRationale = true
                for (permission in permissionDelegate.permissions) {
                    showRationale = ActivityCompat.shouldShowRequestPermissionRationale(
                        permissionDelegate.context,
                        permission
                    )
                }
                // No rationale usually means the user declined permanently. An indefinite snackbar
                // shows the error, and the screen closes only once the snackbar is dismissed.
                if (!showRationale) {
                    with (binding.root) {
                        Snackbar.make(this, resources.getText(R.string.error_camera_permission), Snackbar.LENGTH_INDEFINITE)
                            .addCallback(object : BaseCallback<Snackbar>() {
                            override fun onDismissed(transientBottomBar: Snackbar, event: Int) {
                                finish()
                            }
                        })
                            .show()
                    }
                } else {
                    // When a rationale would apply, the screen closes at once as RESULT_CANCELED.
                    setResult(RESULT_CANCELED)
                    finish()
                }
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

}
