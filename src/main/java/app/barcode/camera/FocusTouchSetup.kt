/*
 * Attaches tap-to-focus to the preview; since the listener reads the camera state on each tap, it
 * can be set before binding finishes.
 */
package app.barcode.camera

import androidx.camera.core.Camera
import androidx.camera.view.PreviewView
import androidx.compose.runtime.MutableState

private fun FocusTouchSetup(
    previewView: PreviewView,
    cameraState: MutableState<Camera?>
) {
    previewView.setOnTouchListener(FocusTouchListener(previewView, cameraState))
}
