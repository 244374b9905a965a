// Stand-in for the analytics SDK's context holder (the SDK is vendored, not served; nothing in the
// tree holds it): the init provider hands it the app's context at start. Called members only.
package core

import android.annotation.SuppressLint
import android.content.Context

object RatContext {
    @SuppressLint("StaticFieldLeak")
    private var context: Context? = null

    fun setInstance(context: Context) {
        this.context = context.applicationContext
    }
}
