package app.network

import android.content.Context
import android.os.Build

/**
 * The User-Agent that the API client and the WebViews send: app package and version, then the
 * Android release and device model.
 */
object UserAgentProvider {
    @JvmStatic
    fun userAgent(context: Context): String {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        return "${context.packageName}/${info.versionName} (Android ${Build.VERSION.RELEASE}; ${Build.MODEL})"
    }
}
