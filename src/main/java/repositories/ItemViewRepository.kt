package repositories

import app.network.ApiService

class ItemViewRepository(private val frilService: ApiService)
