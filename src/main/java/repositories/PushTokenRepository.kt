package repositories

import android.content.Context
import app.network.ApiService

class PushTokenRepository(private val context: Context, private val frilService: ApiService)
