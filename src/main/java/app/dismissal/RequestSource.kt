/*
 * Source that supplies a policy and label and filters analytics events.
 */
package app.dismissal

import app.callback.AnalyticsEvent
import app.callback.OutletAction

interface RequestSource {

    fun getPolicy(): OutletAction

    fun accept(event: AnalyticsEvent): Boolean

    fun getLabel(): String
}
