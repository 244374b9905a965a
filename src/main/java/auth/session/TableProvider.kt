/*
 * Lazily opens a private SharedPreferences file once context is set and caches it. table is null
 * while context is null.
 */
package auth.session

import android.content.Context
import android.content.SharedPreferences

public class TableProvider {
    private class Cache<T> {
        var value: T? = null
    }

    var context: Context? = null

    private val tableCache = Cache<SharedPreferences>()
    public val table: SharedPreferences?
        get() {
            // Once a table is cached, setting a different context later does not change it. A null
            // result is stored too, but the next read retries.
            return tableCache.value ?: context?.getSharedPreferences("r10.id.service", Context.MODE_PRIVATE).also {
                tableCache.value = it
            }
        }
}
