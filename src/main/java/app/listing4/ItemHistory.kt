/*
 * Immutable serializable record of an id, a count, and optional text and date fields.
 */
package app.listing4

import java.io.Serializable
import java.util.Date

class ItemHistory(
    val id: Long,
    val count: Int,
    val name: String?,
    val note: String?,
    val code: String?,
    val date: Date?
) : Serializable
