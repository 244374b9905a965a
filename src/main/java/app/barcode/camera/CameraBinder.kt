/*
 * Sets up a CameraX preview and an image analysis stream and binds both to the lifecycle owner
 * found from the given context. Frames go on a shared background thread to the scanner, whose
 * listener is taken from the analyzer state just before binding. On success the bound camera is
 * stored in the mutable camera state, where FocusTouchListener reads it for tap-to-focus, and the
 * preview is attached to the given surface. Any failure other than coroutine cancellation goes to
 * the current error callback.
 */
package app.barcode.camera

import android.content.Context
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.extensions.findLifecycleOwner
import androidx.concurrent.futures.await
import barcode.overlay.BarcodeScannerGraphic
import com.google.mlkit.vision.barcode.common.Barcode
import vision.overlay.GraphicAnalyzer.OnResultListener
import java.util.concurrent.Executors
import kotlin.coroutines.cancellation.CancellationException

/**
 * One lazily created single-thread executor is shared by every call, so analysis frames are
 * handled one at a time, in order, off the main thread.
 */
private val analyzerExecutor by lazy { Executors.newSingleThreadExecutor() }

internal suspend fun CameraBinder(
    scanner: BarcodeScannerGraphic,
    lensFacing: Int,
    analyzerState: State<OnResultListener<List<Barcode>>>,
    appContext: Context,
    previewSurface: PreviewView,
    cameraControlState: MutableState<Camera?>,
    onError: State<(Throwable) -> Unit>
) {
    val preview = Preview.Builder().build()
    // KEEP_ONLY_LATEST drops frames that arrive while the scanner is still busy, so analysis stays
    // at most one frame behind instead of building a queue.
    val imageAnalysis = ImageAnalysis.Builder()
        .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
        .build()
    val executor = analyzerExecutor
    imageAnalysis.setAnalyzer(executor, scanner)
    val cameraSelector = CameraSelector.Builder().requireLensFacing(lensFacing).build()
    // The listener is read once here; a later change to analyzerState does not reach the scanner
    // unless this function runs again.
    scanner.listener = analyzerState.value
    // Failures while obtaining or binding the camera are reported through onError
    try {
        val cameraProvider = ProcessCameraProvider.getInstance(appContext).await()
        // Unbinding first leaves the camera with only the preview and analysis built in this call,
        // e.g. when a new lensFacing is chosen.
        cameraProvider.unbindAll()
        val boundCamera = cameraProvider.bindToLifecycle(
            appContext.findLifecycleOwner(),
            cameraSelector,
            preview,
            imageAnalysis
        )
        // The camera is stored before the surface is attached; if binding throws, neither step
        // runs and the state keeps its previous value.
        cameraControlState.value = boundCamera
        preview.setSurfaceProvider(previewSurface.getSurfaceProvider())
    } catch (cancellation: CancellationException) {
        // Cancellation is rethrown so the coroutine still stops normally instead of being reported
        // as a camera error.
        throw cancellation
    } catch (throwable: Throwable) {
        onError.value(throwable)
    }
}
