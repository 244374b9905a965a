/*
 * Base view model that sends a screen-view event to the GA4 tracker each time its lifecycle owner
 * resumes. The event is tagged with the feature's name and the current user's id.
 */
package app.feature

import analytics.Analytics
import analytics.EventParameter.StringParameter
import analytics.GenericScreenEvent
import androidx.lifecycle.ViewModel
import app.common2.LifecycleAwareObserver
import app.itemdetail.CategoryFeature
import user.UserRegistry

abstract class AnalyticsViewModel(
    feature: CategoryFeature,
    val userRegistry: UserRegistry,
    val ga4Tracker: Analytics
) : ViewModel(), LifecycleAwareObserver {

    /**
     * Read once at construction, so every event reports the name the feature had when the view
     * model was built.
     */
    val featureName = feature.name
    override fun onResume() {
        // This runs on every resume, so coming back to the screen logs it again. A null current
        // user id is sent as an empty value rather than omitted.
        ga4Tracker.showScreen(
            GenericScreenEvent(
                contentGroup = "出品",
                name = "exhibit_detail_info_setting",
                title = "出品詳細情報設定",
                parameters =
                    listOf(
                        StringParameter(
                            key = "screen_gp2",
                            value = featureName,
                        ),
                        StringParameter(
                            key = "seller_user_id",
                            value = userRegistry.currentUserId()?.toString() ?: "",
                        ),
                    ),
                defaultFlags = 0,
            ),
        )
    }
}
