// Stand-in for the KARTE SDK's app object (the SDK is not served on Maven Central): the state that
// FrilApplication's KARTE setup fills in, and the visitor id. Called members only.
package rb

import android.app.Activity
import android.app.Application
import android.os.Bundle

class a_2 : Application.ActivityLifecycleCallbacks {
    var a: Application? = null
    var b: sb.a_2 = sb.a_2()
    var c: Mb.b_2? = null
    var d: Qb.d_2? = null
    var e: Mb.y_2? = null
    var f: Mb.C_2? = null
    var g: vb.a_2? = null
    val h: MutableList<tb.d_2> = mutableListOf()

    /** The application that the setup registered. */
    fun m(): Application = a ?: throw IllegalStateException("KARTE is not set up")

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
    override fun onActivityStarted(activity: Activity) = Unit
    override fun onActivityResumed(activity: Activity) = Unit
    override fun onActivityPaused(activity: Activity) = Unit
    override fun onActivityStopped(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    override fun onActivityDestroyed(activity: Activity) = Unit

    companion object {
        @JvmField
        val o = a_2()
    }

    object a_3 {
        /** The visitor id; empty before the setup. */
        fun a(): String = o.f?.b() ?: ""
    }
}
