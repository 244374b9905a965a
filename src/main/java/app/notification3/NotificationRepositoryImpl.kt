package app.notification3

import androidx.datastore.core.DataStore
import app.listing3.NotificationCursor
import app.network.ApiService
import app.paging.MutableValueSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import logging.Logger
import unread.UnreadCount

/**
 * Unread notification counts for the signed-in user: the newest ids seen come from the unread
 * count store, the counts the server gives for them go to the shared unread count source.
 */
class NotificationRepositoryImpl(
    private val frilService: ApiService,
    private val dataStore: DataStore<NotificationCursor>,
    private val unreadCountSource: MutableValueSource<UnreadCount?>,
) {
    /** The unread counts as they are fetched; null until the first fetch. */
    val unreadCounts: Flow<UnreadCount?> get() = unreadCountSource.flow

    /**
     * Stores the newest id seen of one kind (me, order, official), so the next count call counts
     * only what came after it.
     */
    suspend fun saveLatestId(type: String, id: Long) {
        dataStore.updateData { cursor ->
            cursor.toBuilder().apply {
                when (type) {
                    "me" -> setLatestUserNotificationId(id)
                    "order" -> setLatestOrderNotificationId(id)
                    "official" -> setLatestOfficialNotificationId(id)
                }
            }.build()
        }
    }

    /**
     * Fills the unread count source from the server; a failed call is logged and leaves the
     * source as it was.
     */
    suspend fun ensureCountFields() {
        runCatching {
            val cursor = dataStore.data.first()
            frilService.getNotificationCount(
                cursor.latestUserNotificationId,
                cursor.latestOrderNotificationId,
                cursor.latestOfficialNotificationId,
            )
        }.onSuccess {
            unreadCountSource.value = UnreadCount(user = it.me, order = it.order, official = it.official)
        }.onFailure { Logger.error(it) }
    }
}
