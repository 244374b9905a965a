package app.qrscan

import androidx.camera.core.impl.e0_2
import androidx.camera.core.impl.h0_2
import androidx.camera.core.impl.w0_2
import androidx.camera.view.PreviewView
import androidx.lifecycle.LifecycleOwner
import camera.AlertType
import camera.DismissCallback
import camera.MapBacking
import channel.flow.ProducerScope
import channel.flow.awaitClose2
import java.util.concurrent.Executors
import log.Logger
import provider.ProcessCameraProvider
import qrcode.RemoteProxy
import scanner.ImageAnalyzer

class QrCodeReaderStarter(
    private val readerHolder: QrCodeReaderHolder,
    private val lifecycleOwner: LifecycleOwner,
    private val previewView: PreviewView
) {
    suspend fun start(scope: ProducerScope<RemoteProxy>) {
        Logger.log("start qrCodeReader")
        with(readerHolder.qrCodeReader) {
            ProcessCameraProvider.getInstance(application).also { cameraProviderFuture ->
                executor?.shutdown()
                executor = Executors.newSingleThreadExecutor()
                cameraProviderFuture.addListener(
                    {
                        // The listener runs only after the future completes, so get does not block
                        // here.
                        val cameraProvider = cameraProviderFuture.get() as ProcessCameraProvider
                        val preview = DismissCallback.Builder().build()
                        // Image analysis config built from the builder's mutable options
                        val config = e0_2(
                            w0_2.N(
                                MapBacking.Builder().mutableConfig.apply {
                                    // Sets the e0_2.H option to 0 on the mutable config before it
                                    // is wrapped.
                                    R(e0_2.H, 0)
                                }
                            )
                        )
                        // The config is passed to h0_2.y before the analysis use case is built
                        // from it.
                        h0_2.y(config)
                        val imager = MapBacking(config).apply {
                            setAnalyzer(
                                executor ?: throw IllegalArgumentException("Required value was null."),
                                ImageAnalyzer {
                                    // Frames without decoded text are dropped, and trySend never
                                    // suspends the analyzer thread.
                                    if (it.barcodeResult.text != null) {
                                        scope.trySend(RemoteProxy().apply {
                                            text = it.barcodeResult.text ?: throw IllegalArgumentException("Required value was null.")
                                            Logger.log("found qrcode")
                                        }
                                        )
                                    }
                                }
                            )
                        }

                        val cameraSelector = AlertType.DEFAULT_BACK_CAMERA

                        try {
                            // Unbinding everything first keeps use cases from an earlier start
                            // from staying bound to the camera.
                            cameraProvider.unbindAll()
                            cameraProvider.bindToLifecycle(lifecycleOwner, cameraSelector, preview, imager)

                            // Link specified for previewing with the UI
                            preview.setSurfaceProvider(previewView.surfaceProvider)
                        } catch (exc: Exception) {
                            // A binding failure is only logged, so the flow stays open without
                            // emitting codes.
                            Logger.logError(exc, "Use case binding failed")
                        }
                    },
                    application.mainExecutor
                )
            }
        }

        // Suspends until the collector closes the channel, then stops the analyzer executor and
        // clears it.
        scope.awaitClose2 {
            with(readerHolder.qrCodeReader) {
                executor?.shutdown()
                executor = null
            }
        }
    }
}
