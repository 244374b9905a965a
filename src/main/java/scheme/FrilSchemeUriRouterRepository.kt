package scheme

import android.net.Uri
import app.deeplink.UriRouter
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Router for the app's own fril:// (or exampleapp://) links. Each route is a regex over the link's host and path
 * ("item/123" for fril://item/123), matched whole, first registered first; FrilApplication
 * registers them at start.
 */
@Singleton
class FrilSchemeUriRouterRepository @Inject constructor() : UriRouter {
    private val routes = mutableListOf<Pair<Regex, (Uri) -> Unit>>()

    fun register(pathRegex: Regex, handler: (Uri) -> Unit) {
        routes += pathRegex to handler
    }

    private fun find(uri: Uri): ((Uri) -> Unit)? {
        if (uri.scheme != SCHEME && uri.scheme != OTHER_SCHEME) return null
        val path = listOfNotNull(uri.host, uri.path?.trim('/')).filter { it.isNotEmpty() }.joinToString("/")
        return routes.firstOrNull { it.first.matches(path) }?.second
    }

    override fun canHandle(uri: Uri): Boolean = find(uri) != null

    override fun handle(uri: Uri): Boolean {
        val handler = find(uri) ?: return false
        handler(uri)
        return true
    }

    companion object {
        const val SCHEME = "fril"

        /** The first commit writes some of its own links (the outlet's search links, the listing's "post") on this name. */
        private const val OTHER_SCHEME = "exampleapp"
    }
}
