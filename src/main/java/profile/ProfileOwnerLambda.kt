/*
 * Behavior depends on kind alone. Kind 0 expects a String URL and a ProfileViewModel target,
 * passes the view model's urlOpenOption along, and returns Unit. Any other kind expects a
 * ScreenLifecycleObserver target and returns a new ObserverDisposable built from owner and that
 * observer. Mismatched types fail the casts with ClassCastException.
 */
package profile

import androidx.lifecycle.LifecycleOwner
import app.fragment.UrlLauncher
import effects.ObserverDisposable
import effects.ScreenLifecycleObserver
import jp.co.ixralia.fril.ui.profile.ProfileActivity
import viewmodel.ProfileViewModel

/** Opens a link from the profile (kind 0) or registers a lifecycle observer for a disposable effect. */
class ProfileOwnerLambda(
    val owner: LifecycleOwner,
    val target: androidx.lifecycle.Z_2,
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val url = p1 as String
            val viewModel = target as ProfileViewModel
            UrlLauncher.open(owner as ProfileActivity, url, viewModel.urlOpenOption)
            Unit
        }
        else -> {
            val lifecycle = owner.lifecycle
            val observer = target as ScreenLifecycleObserver
            lifecycle.a(observer)
            ObserverDisposable(owner, observer)
        }
    }
}
