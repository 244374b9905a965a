/*
 * Immutable id-and-name pair; defaults are id -1 and an empty name.
 */
package app.itemdetail2

import androidx.compose.runtime.Immutable

@Immutable
data class Breadcrumb(
    val id: Int = -1,
    val name: String = "",
)
