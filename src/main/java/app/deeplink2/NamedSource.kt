/*
 * Keyed, switchable, named source that is bound to an AppHost.
 */
package app.deeplink2

import core.AppHost

interface NamedSource {

    val key: String

    val isEnabled: Boolean

    val name: String

    fun bind(listener: AppHost)
}
