package app.search.ui

import android.content.Context
import com.google.android.gms.ads.admanager.AdManagerAdView

/**
 * Factory that returns an already constructed [AdManagerAdView], ignoring the
 * given context.
 *
 * @param adView the pre-built ad view instance to return.
 */
class AdViewFactory(private val adView: AdManagerAdView) : (Context) -> AdManagerAdView {
    /**
     * The same instance comes back on every call, so it can hold only one parent at a time.
     */
    override fun invoke(context: Context): AdManagerAdView = adView
}
