package repositories

import android.content.Context

class ResourceRepository(private val context: Context)
