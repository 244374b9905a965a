/*
 * Defines a source of timeline items, returned as a list.
 */
package app.feed6

import app.listing.Timeline

interface ItemProvider {
    fun items(): List<Timeline.Item>
}
