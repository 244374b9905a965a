package routing

import android.content.Context

class DeepLinkRepository(private val context: Context)
