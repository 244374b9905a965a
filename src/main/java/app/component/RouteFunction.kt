/*
 * Holds a Uri handler that wraps the Uri in a plain ACTION_VIEW intent, and a receiver lambda on
 * y1.D_2 that makes two i calls.
 */
package app.component

import android.content.Intent
import android.net.Uri

private val ViewIntentRoute = { uri: Uri ->
    Intent(Intent.ACTION_VIEW, uri)
}

private val DatabindingPropertyAccessor: y1.D_2.() -> Unit = {
    i(y1.v_2.f_4, Unit)
    i(y1.v_2.g_4, y1.b_2(1, -1))
}
