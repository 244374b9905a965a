package app.barcode.camera

import androidx.compose.runtime.snapshotFlow
import app.camera.CameraState
import jp.co.ixralia.fril.ui.barcode.BarcodeScanUiState
import kotlinx.coroutines.flow.FlowCollector

private suspend fun TorchStateCollector(cameraState: CameraState, viewModel: BarcodeScanUiState) {
    // The camera counts as ready once the observed value reaches 1
    snapshotFlow { cameraState.scale }.collect(object : FlowCollector<Float> {
        override suspend fun emit(value: Float) {
            // Only an exact 1.0 marks the camera ready; other values never reset the flag to
            // false.
            if (value == 1.0f) {
                viewModel.isCameraReady.value = true
            }
        }
    })
}
