package userdata

import androidx.datastore.core.DataStore
import app.listing3.UserId
import app.network.ApiService

/**
 * The user preferences store (guest user id) with the API service.
 */
class UserPreferencesRepository(
    private val frilService: ApiService,
    private val dataStore: DataStore<UserId>,
)
