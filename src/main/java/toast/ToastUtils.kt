package toast

import android.content.Context
import android.widget.Toast

/** Shows a short toast; the home timeline's screens report their messages through it. */
object ToastUtils {
    fun show(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
