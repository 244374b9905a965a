/*
 * Route for "/sell" that returns HandledRoute for any URI, so a matching path always navigates.
 */
package app.intercept

import android.net.Uri

class SellRouteFunction : (Uri) -> RouteResult.HandledRoute? {
    override fun invoke(uri: Uri): RouteResult.HandledRoute? {
        return RouteResult.HandledRoute
    }
}
