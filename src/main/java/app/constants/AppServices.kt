/*
 * Exposes the IO, Default and Main coroutine dispatchers as static fields, so Java code can read
 * them without going through Companion.
 */
package app.constants

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

internal class AppServices {
    companion object {
        @JvmField
        val io: CoroutineDispatcher = Dispatchers.IO

        @JvmField
        val default: CoroutineDispatcher = Dispatchers.Default

        @JvmField
        val main: MainCoroutineDispatcher = Dispatchers.Main
    }
}
