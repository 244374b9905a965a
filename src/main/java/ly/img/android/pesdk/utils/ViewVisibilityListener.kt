package ly.img.android.pesdk.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 * Keeps the views of a show or exit animation visible while it runs; a view that ends fully
 * transparent is made invisible.
 */
class ViewVisibilityListener(vararg views: View?) : AnimatorListenerAdapter() {
    private val views = views.filterNotNull()

    override fun onAnimationStart(animation: Animator) {
        for (view in views) {
            view.visibility = View.VISIBLE
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        for (view in views) {
            view.visibility = if (view.alpha == 0f) View.INVISIBLE else View.VISIBLE
        }
    }
}
