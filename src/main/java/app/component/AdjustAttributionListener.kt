/*
 * Forwards each Adjust attribution change to the application's event tracker by copying the
 * attribution fields into a KarteTracker.AdjustAttribution value.
 */
package app.component

import analytics.KarteTracker
import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.OnAttributionChangedListener
import jp.co.ixralia.fril.FrilApplication

class AdjustAttributionListener(val target: FrilApplication): OnAttributionChangedListener {

    override fun onAttributionChanged(extra: AdjustAttribution) {
        target.eventTracker.trackAdjustAttribution(
            KarteTracker.AdjustAttribution(
                extra.trackerToken,
                extra.trackerName,
                extra.network,
                extra.campaign,
                extra.adgroup,
                extra.creative,
                extra.clickLabel,
                extra.adid,
                extra.costType,
                extra.costAmount.toDouble(),
                extra.costCurrency
            )
        )
    }
}
