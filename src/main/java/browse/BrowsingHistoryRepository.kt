package browse

import androidx.datastore.core.DataStore
import app.network.ApiService
import browsing.BrowsingHistory

/**
 * The items the user viewed: the ids kept on the device and the API service.
 */
class BrowsingHistoryRepository(
    private val frilService: ApiService,
    private val dataStore: DataStore<BrowsingHistory>,
)
