/*
 * Supplies a prebuilt GraphicOverlay, sized to fill its parent, as a view; the context is ignored
 * and the same instance is returned on every call.
 */
package app.barcode.camera

import android.content.Context
import android.view.View
import android.view.ViewGroup
import vision.overlay.GraphicOverlay

private class CameraViewFactory(
    private val view: GraphicOverlay
) : (Context) -> View {
    override fun invoke(context: Context): View {
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return view
    }
}
