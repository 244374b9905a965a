/*
 * Turns a finger lifted on the preview into a focus and metering request at that point on the
 * bound camera.
 */
package app.barcode.camera

import android.view.MotionEvent
import android.view.View
import androidx.camera.core.Camera
import androidx.camera.core.FocusMeteringAction
import androidx.camera.view.PreviewView
import androidx.compose.runtime.MutableState

internal class FocusTouchListener(
    private val previewView: PreviewView,
    private val cameraState: MutableState<Camera?>
) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        val action = event.action
        when (action) {
            // ACTION_DOWN is consumed without any action; returning true for it is what lets the
            // view go on to receive the matching ACTION_UP.
            MotionEvent.ACTION_DOWN -> {
            }

            MotionEvent.ACTION_UP -> {
                // Until a camera has been bound the tap is ignored and reported as not handled.
                val camera = cameraState.value ?: return false
                val previewMeteringPointFactory = previewView.getMeteringPointFactory()
                // The preview's factory turns view pixel coordinates into a metering point the
                // camera can use.
                val meteringPoint = previewMeteringPointFactory.createPoint(event.x, event.y)
                camera.cameraControl.startFocusAndMetering(
                    FocusMeteringAction.Builder(meteringPoint).build()
                )
            }

            else -> return false
        }
        return true
    }
}
