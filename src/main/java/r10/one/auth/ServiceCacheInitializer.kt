/*
 * App Startup initializer with no dependencies that gives the shared table provider holder the
 * application context.
 */
package r10.one.auth

import android.content.Context
import auth.session.TableProviderHolder
import androidx.startup.Initializer

internal class ServiceCacheInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        TableProviderHolder.instance.context = context.applicationContext
    }

    override fun dependencies(): List<Class<out Initializer<*>>> =
        emptyList()
}
