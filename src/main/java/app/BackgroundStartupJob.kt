package app

import android.app.Application
import androidx.preference.PreferenceManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The start job that FrilApplication launches on coroutines.ApplicationCoroutineContext: disk work
 * that the first screens would otherwise wait on, done on the IO dispatcher. It loads the app's
 * default preferences, which the screens read on the main thread.
 */
class BackgroundStartupJob(private val application: Application) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            PreferenceManager.getDefaultSharedPreferences(application).all
        }
    }
}
