package app.search.ui

import android.content.Context
import android.view.View
import androidx.compose.runtime.RememberObserver
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Owns an [AdManagerAdView], exposing whether it is attached to a window and
 * destroying it when it is forgotten or abandoned by the composition.
 *
 * [visibility] emits `true` when the ad view is attached to a window and
 * `false` when it is detached.
 *
 * The ad request is loaded on construction.
 *
 * @param context context used to create the ad view.
 * @param adUnitId ad unit id of the banner.
 */
class AdViewHolder(context: Context, adUnitId: String) : RememberObserver {
    /** Emits the ad view's attach state. */
    val visibility: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /** Banner ad view. */
    val adView: AdManagerAdView = AdManagerAdView(context).apply {
        // Three accepted sizes are set before the unit id and load, so the request goes out with
        // its full configuration.
        setAdSizes(AdSize.h, AdSize.j, AdSize.i)
        setAdUnitId(adUnitId)
        // The load starts at construction, before the view is attached or observed.
        loadAd(AdManagerAdRequest.Builder().build())
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // A state flow keeps only the latest value, so fast attach/detach pairs may
                // collapse into one emission.
                this@AdViewHolder.visibility.value = true
            }

            override fun onViewDetachedFromWindow(v: View) {
                this@AdViewHolder.visibility.value = false
            }
        })
    }

    /**
     * Nothing is done on remember; the ad was already loaded at construction.
     */
    override fun onRemembered() {}

    override fun onForgotten() { adView.destroy() }

    /**
     * An abandoned holder never reaches onForgotten, so it also destroys the view here to release
     * it.
     */
    override fun onAbandoned() { adView.destroy() }
}
