package jp.co.ixralia.fril.ui.barcode

import kotlinx.coroutines.flow.FlowCollector

// Forwards each scan result to the screen's callback.
internal class ScanResultCollector(private val onResult: (BarcodeScanResultStatus) -> Unit) : FlowCollector<BarcodeScanResultStatus> {
    /**
     * Each value goes straight to the callback on the collecting coroutine, with no buffering or
     * filtering.
     */
    override suspend fun emit(value: BarcodeScanResultStatus) {
        onResult(value)
    }
}
