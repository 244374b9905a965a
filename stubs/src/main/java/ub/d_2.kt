// Stand-in for the KARTE SDK's logger (the SDK is not served on Maven Central). Called members only.
package ub

import android.util.Log

object d_2 {
    @JvmStatic
    fun c(tag: String, message: String) {
        Log.i(tag, message)
    }

    @JvmStatic
    fun e(tag: String, message: String) {
        Log.d(tag, message)
    }

    @JvmStatic
    fun f(tag: String, message: String) {
        Log.w(tag, message)
    }
}
