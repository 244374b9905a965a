/*
 * Reads the current window insets from the WindowManager's window metrics, an API 30 call, and
 * wraps them as WindowInsetsCompat without a view reference.
 */
package window.insets

import android.content.Context
import android.os.Build.VERSION_CODES
import android.view.WindowManager
import androidx.annotation.RequiresApi
import androidx.core.view.WindowInsetsCompat

internal object WindowInsetsProvider {
    @RequiresApi(VERSION_CODES.R)
    fun getCurrentWindowInsets(context: Context): WindowInsetsCompat =
        WindowInsetsCompat.toWindowInsetsCompat(
            context
                .getSystemService(WindowManager::class.java)!!
                .currentWindowMetrics
                .windowInsets,
            null,
        )
}
