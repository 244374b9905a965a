package scanner

import androidx.camera.core.ImageProxy
import com.google.android.gms.tasks.OnFailureListener
import logging.Logger

class FailureHandler(private val imageProxy: ImageProxy) : OnFailureListener {
    override fun onFailure(exception: java.lang.Exception) {
        // Logs the cause, which may be the text "null" when the exception has none.
        Logger.log(exception.cause.toString())
        imageProxy.close()
        // The proxy is closed so the frame is released, and the failure is logged here rather than
        // propagated to the main thread.
        Logger.log(exception.toString())
    }
}
