/*
 * Holds helpers for Android view models and a script-message dispatcher. getString resolves a
 * string resource through the view model's Application. dispatchAfmaEvent builds a JavaScript call
 * on an Ae_2 receiver and passes it to m.
 */
package util

import android.app.Application
import androidx.annotation.StringRes
import androidx.lifecycle.AndroidViewModel
import com.google.android.gms.internal.ads.Ae_2
import com.google.android.gms.internal.ads.Xk
import org.json.JSONObject

object StringResources {
    const val FLAGS_NONE = 0

    fun AndroidViewModel.applicationInstance(): Application = getApplication<Application>()

    @JvmStatic
    fun getString(
        viewModel: AndroidViewModel,
        @StringRes resId: Int
    ): String = viewModel.applicationInstance().getString(resId)

    fun Ae_2.dispatchAfmaEvent(
        event: String,
        data: JSONObject
    ) {
        // Builds text such as (window.AFMA_ReceiveMessage || function() {})('load',{"k":1}); which
        // falls back to an empty function when window.AFMA_ReceiveMessage is not set. event is
        // placed between single quotes as given, and data is inserted as its JSON text.
        val message = buildString {
            append("(window.AFMA_ReceiveMessage || function() {})(")
            append("'")
            append(event)
            append("'")
            append(",")
            append(data.toString())
            append(");")
        }

        Xk.b("Dispatching AFMA event: $message")

        m(message)
    }
}
