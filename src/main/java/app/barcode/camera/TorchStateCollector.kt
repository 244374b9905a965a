package app.barcode.camera

import androidx.compose.runtime.snapshotFlow
import com.airbnb.lottie.compose.LottieAnimationState
import jp.co.ixralia.fril.ui.barcode.BarcodeScanUiState
import kotlinx.coroutines.flow.FlowCollector

private suspend fun TorchStateCollector(cameraState: LottieAnimationState, uiState: BarcodeScanUiState) {
    // The found animation counts as played once its progress reaches 1
    snapshotFlow { cameraState.progress }.collect(object : FlowCollector<Float> {
        override suspend fun emit(value: Float) {
            // Only an exact 1.0 marks it played; other values never reset the flag to false.
            if (value == 1.0f) {
                uiState.isFoundAnimationPlayed.value = true
            }
        }
    })
}
