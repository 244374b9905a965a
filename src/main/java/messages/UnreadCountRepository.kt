package messages

import androidx.datastore.core.DataStore
import app.listing3.NotificationCursor
import app.network.ApiService
import app.paging.MutableValueSource
import unread.UnreadCount

/**
 * Unread notification counts: the newest ids seen are kept in the unread count store, the counts
 * go to the shared unread count source.
 */
class UnreadCountRepository(
    private val frilService: ApiService,
    private val dataStore: DataStore<NotificationCursor>,
    private val unreadCountSource: MutableValueSource<UnreadCount?>,
)
