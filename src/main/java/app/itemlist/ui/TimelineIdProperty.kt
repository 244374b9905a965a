/*
 * Property reference to MyListItem.timelineId, usable as a getter function.
 */
package app.itemlist.ui

import mylist.model.MyListItem

val TimelineIdProperty = MyListItem::timelineId
