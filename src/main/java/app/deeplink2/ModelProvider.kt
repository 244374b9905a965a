/*
 * Named component that transforms message state and analytics events and exposes a list of request
 * sources.
 */
package app.deeplink2

import messages.MessagesState
import app.callback.AnalyticsEvent
import app.dismissal.RequestSource

interface ModelProvider : Named {
    fun resolve(entity: MessagesState): MessagesState
    fun prepareRequest(request: AnalyticsEvent): AnalyticsEvent

    val items: List<RequestSource>
}
