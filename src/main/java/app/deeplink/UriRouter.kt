package app.deeplink

import android.net.Uri

/**
 * Opens the screen that a link of the app names; handle answers whether the link was taken.
 */
interface UriRouter {
    fun canHandle(uri: Uri): Boolean

    fun handle(uri: Uri): Boolean
}
