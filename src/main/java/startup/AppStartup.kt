package startup

import android.app.Application
import ly.img.android.AppEnvironment

/**
 * The last start step of FrilApplication: hands the application context to the libraries that
 * read it from a static holder. The photo editor reads it from [AppEnvironment], which asks for it
 * to be set in the application's onCreate.
 */
object AppStartup {
    fun initialize(application: Application) {
        AppEnvironment.context = application
    }
}
