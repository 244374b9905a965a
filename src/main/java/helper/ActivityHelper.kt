package helper

import android.content.Context
import java.lang.ref.WeakReference

/** Makes a (themed) context of the running editor activity the current one for the editor's helpers. */
class ActivityHelper(context: Context) {
    init {
        current = WeakReference(context)
    }

    companion object {
        @JvmStatic
        var current = WeakReference<Context?>(null)
            private set
    }
}
