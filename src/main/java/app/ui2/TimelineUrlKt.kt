/*
 * Builds a timeline URL from the server's API base URL: appends api/v3/timelines, the type and an
 * optional sub-type id, then adds max_id as a query parameter when one is given.
 */
package app.ui2

import android.net.Uri
import app.host.config.ServerEnvHeaderProvider
import app.listing.ListingTab

fun buildTimelineUrl(
    type: String,
    subType: ListingTab.SubType?,
    maxId: Long?,
    serverEnvRepository: ServerEnvHeaderProvider,
): String {
    val builder = Uri.parse(serverEnvRepository.value.hostEnv.apiBaseUrl).buildUpon()
    builder.appendEncodedPath("api/v3/timelines")

    builder.appendEncodedPath(type)
    subType?.let {
        builder.appendEncodedPath(it.id.toString())
    }
    val httpUrl = builder.toString()

    val paramsBuilder = Uri.parse(httpUrl).buildUpon()
    maxId?.let { paramsBuilder.appendQueryParameter("max_id", maxId.toString()) }

    return paramsBuilder.build().toString()
}
