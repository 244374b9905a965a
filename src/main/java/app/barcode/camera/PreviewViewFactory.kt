/*
 * Returns the given PreviewView, sized to fill its parent, as the host view; the context is
 * ignored and every call returns the same instance.
 */
package app.barcode.camera

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.camera.view.PreviewView

private class PreviewViewFactory(
    private val previewView: PreviewView
) : (Context) -> View {
    override fun invoke(context: Context): View {
        previewView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return previewView
    }
}
