/*
 * Holds a single flag, isWritingItemOnMyPage, which defaults to true.
 */
package app.permission

data class Permissions(
    val isWritingItemOnMyPage: Boolean = true
)
