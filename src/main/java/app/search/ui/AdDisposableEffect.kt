package app.search.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import com.google.android.gms.ads.admanager.AdManagerAdView

/**
 * Disposable effect body for an [AdManagerAdView]; returns a
 * [ViewRemovalDisposable] for it.
 *
 * @param adView the ad view passed to the disposable.
 */
class AdDisposableEffect(private val adView: AdManagerAdView) : (DisposableEffectScope) -> DisposableEffectResult {
    /**
     * A new disposable is made per effect run and removes this adView when that effect is
     * disposed.
     */
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult = ViewRemovalDisposable(adView)
}
