/*
 * Bridges analyzer results to two lambdas. A successful barcode list goes to onSuccess, and a
 * failure's exception goes to onError.
 */
package barcode.overlay

import com.google.mlkit.vision.barcode.common.Barcode
import kotlin.Result
import vision.overlay.GraphicAnalyzer

class BarcodeCallback(
    private val onError: (exception: Throwable) -> Unit,
    private val onSuccess: (barcodeList: List<Barcode>) -> Unit,
) : GraphicAnalyzer.OnResultListener<List<Barcode>> {

    override fun onResult(result: Result<List<Barcode>>) {
        result.onSuccess {
            onSuccess.invoke(it)
        }

        // A Result holds either a value or an exception, so only one callback runs for each
        // result.
        result.exceptionOrNull()?.let {
            onError.invoke(it)
        }
    }
}
