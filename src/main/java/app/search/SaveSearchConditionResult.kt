/*
 * Reports whether saving a search condition succeeded, together with the id it got.
 */
package app.search

data class SaveSearchConditionResult(
    val isSuccessful: Boolean,
    val searchConditionId: Long
)
