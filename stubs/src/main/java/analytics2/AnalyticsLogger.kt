// Stand-in for the analytics SDK's logger (the SDK is vendored, not served): errors always go to
// the log, other lines only when the manifest's debug-log flag turns them on. Called members only.
package analytics2

import android.util.Log

class AnalyticsLogger {
    var enabled = false

    fun logError(message: String) {
        Log.e(TAG, message)
    }

    fun logInfo(message: String) {
        if (enabled || debugLogEnabled) Log.i(TAG, message)
    }

    companion object {
        private const val TAG = "Analytics"

        @JvmField
        var debugLogEnabled = false
    }
}
