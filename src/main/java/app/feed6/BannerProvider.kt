/*
 * Defines a source of MyListItem banners, returned as a list.
 */
package app.feed6

import mylist.model.MyListItem

interface BannerProvider {
    fun banners(): List<MyListItem>
}
