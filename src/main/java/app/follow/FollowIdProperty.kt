/*
 * Exposes Entry's id as a reusable, Long-valued property reference.
 */
package app.follow

import app.itemlist.ui.FollowedUsersModel.Entry
import kotlin.reflect.KProperty1

internal val FollowIdProperty: KProperty1<Entry, Long> = Entry::id
