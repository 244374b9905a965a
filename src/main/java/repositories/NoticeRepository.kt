package repositories

import app.network.ApiService

/**
 * The user's notices through the API service.
 */
class NoticeRepository(private val frilService: ApiService)
