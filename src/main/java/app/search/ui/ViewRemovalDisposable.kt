/*
 * On dispose, detaches the wrapped view from its parent when that parent is a ViewGroup, and
 * otherwise does nothing.
 */
package app.search.ui

import android.view.ViewGroup
import androidx.compose.runtime.DisposableEffectResult
import t6.b_2

class ViewRemovalDisposable(val view: b_2) : DisposableEffectResult {

    override fun dispose(): Unit {
        var parentView: ViewGroup? = view.parent as? ViewGroup
        parentView?.removeView(this.view)
    }
}
