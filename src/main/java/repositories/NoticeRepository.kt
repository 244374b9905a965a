package repositories

import app.network.ApiService

class NoticeRepository(private val frilService: ApiService)
