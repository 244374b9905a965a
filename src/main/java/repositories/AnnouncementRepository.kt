package repositories

import app.network.ApiService

class AnnouncementRepository(private val frilService: ApiService)
