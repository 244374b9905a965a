package app.network

import logging.Logger
import okhttp3.Call
import okhttp3.EventListener
import java.io.IOException
import java.net.UnknownHostException

/**
 * Shared OkHttp event listener of the API client: logs calls that fail because the host name
 * could not be resolved.
 */
class DnsFallbackListener private constructor() : EventListener() {
    override fun callFailed(call: Call, ioe: IOException) {
        if (ioe is UnknownHostException) {
            Logger.logException(ioe, "DNS lookup failed for %s", call.request().url.host)
        }
    }

    companion object {
        private val instance = DnsFallbackListener()

        @JvmStatic
        fun getInstance(): DnsFallbackListener = instance
    }
}
