package drawer

import app.network.ApiService

/**
 * Loads what the navigation drawer shows for the user through the API service.
 */
class DrawerStatusUseCase(private val frilService: ApiService)
