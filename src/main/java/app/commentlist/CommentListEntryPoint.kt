package app.commentlist

import analytics.EventFormatter
import analytics.Tracker
import analytics.Analytics
import app.network.ApiService
import app.playback.PlaybackEventListener
import editevents.EventSink
import user.UserRegistry

/**
 * What the activity graph reads from the application component to build CommentListViewModel:
 * the app-wide user registry, API service and trackers.
 */
interface CommentListEntryPoint {
    fun userRegistry(): UserRegistry
    fun apiService(): ApiService
    fun playbackEventListener(): PlaybackEventListener
    fun karteTracker(): Tracker
    fun ga4Tracker(): Analytics
    fun ga4ParamsGenerator(): EventFormatter
    fun busEventRepository(): EventSink
}
