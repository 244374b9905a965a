/*
 * Hosts the barcode scan screen in Compose and turns its reported status into an activity result.
 * The scan route calls back with a status, and setResultAndFinish maps each case to a result code
 * and always finishes. A success carries the catalog item in an extra.
 */
package jp.co.ixralia.fril.ui.barcode

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import app.barcode.camera.BarcodeScanActivityBase
import app.theme.FrilTheme

class ScanBarcodeActivity : BarcodeScanActivityBase() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            FrilTheme {
                Surface(color = MaterialTheme.colors.background) {
                    BarcodeScanRoute(onResult = ::setResultAndFinish)
                }
            }
        }
    }

    private fun setResultAndFinish(status: BarcodeScanResultStatus) {
        when (status) {
            is BarcodeScanResultStatus.Cancelled -> {
                setResult(RESULT_CANCELED)
                finish()
            }
            is BarcodeScanResultStatus.Dismissed -> {
                // No setResult call is made here, so the caller receives whatever result was set
                // before, RESULT_CANCELED by default.
                finish()
            }
            is BarcodeScanResultStatus.Success -> {
                val resultIntent = Intent().apply {
                    // The catalog item may be null and is put under this key either way.
                    putExtra("scan_result_data", status.catalogItem)
                }
                // The result code tells the caller whether an image still has to be selected
                if (status.imageSelectionRequired) {
                    setResult(2, resultIntent)
                } else {
                    setResult(3, resultIntent)
                }
                finish()
            }
        }
    }
}
