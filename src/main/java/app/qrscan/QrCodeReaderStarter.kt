/*
 * Starts back-camera QR scanning and sends each decoded text into a producer channel until the
 * channel closes. invoke puts a fresh single-thread executor on the shared scanner context. Once
 * the camera provider is ready on the main executor, it binds a preview and an image analysis to
 * the lifecycle owner. Frames are analyzed on that executor. awaitClose suspends until the channel
 * is closed, then shuts the executor down and clears it.
 */
package app.qrscan

import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.lifecycle.LifecycleOwner
import app.qr.QrCodeResult
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import java.util.concurrent.Executors
import logging.Logger
import scanner.ImageAnalyzer

class QrCodeReaderStarter(
    private val readerHolder: QrCodeReaderHolder,
    private val lifecycleOwner: LifecycleOwner,
    private val previewView: PreviewView
) {
    suspend fun invoke(scope: ProducerScope<QrCodeResult>) {
        Logger.log("start qrCodeReader")
        with(readerHolder.qrCodeReader) {
            ProcessCameraProvider.getInstance(application).also { cameraProviderFuture ->
                executor?.shutdown()
                executor = Executors.newSingleThreadExecutor()
                cameraProviderFuture.addListener(
                    {
                        // get() does not block here, because the listener runs only after the
                        // future has completed.
                        val cameraProvider = cameraProviderFuture.get()
                        val preview = Preview.Builder().build()
                        // Only the latest frame is kept while the analyzer is busy.
                        val imager = ImageAnalysis.Builder()
                            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                            .build().apply {
                            setAnalyzer(
                                executor ?: throw IllegalArgumentException("Required value was null."),
                                ImageAnalyzer {
                                    // Frames without a raw value are skipped. trySend does not
                                    // suspend, so a result is dropped if the channel cannot accept
                                    // it.
                                    val text = it.rawValue
                                    if (text != null) {
                                        scope.trySend(QrCodeResult(text))
                                        Logger.log("found qrcode")
                                    }
                                }
                            )
                        }

                        val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

                        try {
                            // Clears use cases bound earlier, so rebinding to this lifecycle owner
                            // does not conflict with them.
                            cameraProvider.unbindAll()
                            cameraProvider.bindToLifecycle(lifecycleOwner, cameraSelector, preview, imager)

                            // Link specified for previewing with the UI
                            preview.setSurfaceProvider(previewView.surfaceProvider)
                        } catch (exc: Exception) {
                            Logger.logException(exc, "Use case binding failed")
                        }
                    },
                    application.mainExecutor
                )
            }
        }

        scope.awaitClose {
            with(readerHolder.qrCodeReader) {
                executor?.shutdown()
                executor = null
            }
        }
    }
}
