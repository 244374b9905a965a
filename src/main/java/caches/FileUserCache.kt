package caches

import android.content.Context
import cache.UserCache
import user.UserRegistry

/**
 * The user cache held in the app's files for the user registry's current user.
 */
class FileUserCache(private val context: Context, private val userRegistry: UserRegistry) : UserCache
