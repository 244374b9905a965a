/*
 * Bundles the Android context, server env header provider and user registry for paging.
 */
package app.paging

import android.content.Context
import app.host.config.ServerEnvHeaderProvider
import user.UserRegistry

class PagingDependencies(
    val context: Context,
    val serverEnvRepository: ServerEnvHeaderProvider,
    val userRegistry: UserRegistry,
)
