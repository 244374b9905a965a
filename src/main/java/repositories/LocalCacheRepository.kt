package repositories

import android.content.Context

class LocalCacheRepository(private val context: Context)
