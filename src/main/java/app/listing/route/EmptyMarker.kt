/*
 * Declares an internal class that has no members, state or behaviour.
 */
package app.listing.route

internal class EmptyMarker
