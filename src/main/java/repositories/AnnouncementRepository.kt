package repositories

import app.network.ApiService

/**
 * The app's announcements through the API service.
 */
class AnnouncementRepository(private val frilService: ApiService)
