/*
 * Builds a DataStore whose contents are encoded by WalkthroughSettingsSerializer and kept in the
 * file that WalkthroughSettingsFile produces for the application.
 */
package auth

import app.component.BaseApplication
import androidx.datastore.core.DataStoreFactory
import app.settings.WalkthroughSettingsFile
import app.settings.WalkthroughSettingsSerializer

object AppContextModule {
    fun provideAppStore(appContext: BaseApplication) =
        DataStoreFactory.create(
            serializer = WalkthroughSettingsSerializer,
            produceFile = WalkthroughSettingsFile(appContext),
        )
}
