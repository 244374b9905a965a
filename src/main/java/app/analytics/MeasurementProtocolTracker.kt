/*
 * Sends hits to Google Analytics through a Measurement Protocol tracker built from a bundled XML
 * config. The user id and custom dimensions are set on the tracker itself, so they carry into
 * later hits. onItem sends event hits and onAction sends screen-view hits, each with its own
 * dimensions, metrics and optional e-commerce product and action.
 */
package app.analytics

import com.google.android.gms.analytics.HitBuilders.EventBuilder
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder
import analytics.GoogleAnalyticsTracker
import analytics.TrackingCallback
import analytics.TrackingCallback.BaseParams.Companion.toActionBuilder
import analytics.TrackingCallback.BaseParams.Companion.toProductBuilder
import android.content.Context
import jp.co.ixralia.fril.R

class MeasurementProtocolTracker(context: Context) : GoogleAnalyticsTracker, tracking.GoogleAnalyticsTracker {

    private val tracker = context.applicationContext.let { context ->
        GoogleAnalytics.getInstance(context).newTracker(R.xml.tracker_config)
    }

    override fun onUserId(userId: Int?) {
        // A null id clears the user id on the tracker.
        tracker.set("&uid", userId?.toString())
    }

    /**
     * Both interfaces' user id setters share the same body.
     */
    override fun setUserId(userId: Int?) = onUserId(userId)

    /** The user's dimensions are set on the tracker, so every later hit carries them. */
    override fun setUserProperty(dimension: tracking.CustomDimension) {
        // Each entry becomes an "&cd" parameter with its index appended; for example, index 3 goes
        // under "&cd3".
        dimension.dimensions.forEach { (index, value) -> tracker.set("&cd$index", value) }
    }

    override fun onItem(params: TrackingCallback.ItemParams) {
        tracker.send(EventBuilder().apply {
            set("&t", "event")
            set("&ec", params.category)
            set("&ea", params.eventName)
            set("&el", params.eventType)
            params.customDimensions?.forEach { (index, value) ->
                setCustomDimension(index, value.toString())
            }
            params.customMetrics?.forEach { (index, value) ->
                setCustomMetric(index, value)
            }
            params.ecommerce?.apply {
                product?.apply {
                    addProduct(toProductBuilder())
                }
                productAction?.apply {
                    // The product action is attached only when toActionBuilder returns one. A null
                    // result leaves the hit without an action.
                    toActionBuilder()?.let { setProductAction(it) }
                }
            }
        }.build())
    }

    override fun onAction(params: TrackingCallback.ActionParams) {
        tracker.set("&cd", params.actionType)
        // Unlike onItem, this hit's type is screenview, and no category, action or label is set.
        tracker.send(ScreenViewBuilder().apply {
            set("&t", "screenview")
            params.customDimensions?.forEach { (index, value) ->
                setCustomDimension(index, value.toString())
            }
            params.customMetrics?.forEach { (index, value) ->
                setCustomMetric(index, value)
            }
            params.ecommerce?.apply {
                product?.apply {
                    addProduct(toProductBuilder())
                }
                productAction?.apply {
                    toActionBuilder()?.let { setProductAction(it) }
                }
            }
        }.build())
    }
}
