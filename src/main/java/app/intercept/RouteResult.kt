/*
 * Marker result whose only value, HandledRoute, tells the navigation interceptor to navigate.
 */
package app.intercept

sealed interface RouteResult {
    object HandledRoute : RouteResult
}
