package repositories

import app.network.ApiService

/**
 * Records the items the user views through the API service.
 */
class ItemViewRepository(private val frilService: ApiService)
