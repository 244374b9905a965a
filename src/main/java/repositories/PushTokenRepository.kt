package repositories

import android.content.Context
import app.network.ApiService

/**
 * The device's push token, registered through the API service.
 */
class PushTokenRepository(private val context: Context, private val frilService: ApiService)
