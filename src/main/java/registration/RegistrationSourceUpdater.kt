/*
 * Writes the screen type's name, lowercased with the device's default locale, and the retain URI
 * into a ServerConfigDsl builder, storing a null URI as empty.
 */
package registration

import app.auth2.ScreenType
import app.listing3.ServerConfigDsl
import java.util.Locale

class RegistrationSourceUpdater(
    private val source: ScreenType,
    private val retainUri: String?
) : (ServerConfigDsl) -> Unit {
    override fun invoke(dsl: ServerConfigDsl) {
        dsl.builder.setIdentifier(source.name.lowercase(Locale.getDefault()))
        dsl.builder.setRetainUri(retainUri.orEmpty())
    }
}
