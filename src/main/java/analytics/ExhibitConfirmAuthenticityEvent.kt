/*
 * Passes each constructor argument straight to AnalyticsEvent. The companion holds one preset
 * click event with null parameters, dimensions and screen data, and autoSetPreviousScreen 60.
 */
package analytics

import android.os.Bundle

/**
 * ランディングページから押下された本人確認手続きボタンイベント
 */
class ExhibitConfirmAuthenticityEvent(
    name: String,
    label: String,
    params: List<EventParameter>?,
    dimensions: Bundle?,
    screenTitle: String?,
    screenId: String?,
    autoSetPreviousScreen: Int
) : AnalyticsEvent(
    name,
    label,
    params,
    dimensions,
    screenTitle,
    screenId,
    autoSetPreviousScreen
) {
    companion object {
        /**
         * Created once with the companion and reused wherever this event is logged.
         */
        val CONFIRM_AUTHENTICITY_LP = ExhibitConfirmAuthenticityEvent(
            name = "click_exhibit_confirm_authenticity_lp",
            label = "click",
            params = null,
            dimensions = null,
            screenTitle = null,
            screenId = null,
            autoSetPreviousScreen = 60
        )
    }
}
