package jp.co.ixralia.fril.model.search

import app.listing.TimelineSavedSearchCondition
import app.paging.PagedContent
import app.paging.ValueSource
import app.search.SaveSearchConditionResult
import app.search.SavedSearchCondition
import app.search.SearchCondition

/**
 * Stores saved search conditions on the server; every call is a suspend call, so callers must run
 * it from a coroutine. The value source sends Unit after each successful change.
 */
interface SearchConditionRepository : ValueSource<Unit?> {
    /** Deletes the condition [anyTimeId] and saves [condition] in its place. */
    suspend fun overwriteSearchCondition(condition: SearchCondition, notificationFrequency: Int, anyTimeId: Long): Result<SaveSearchConditionResult>

    /** Whether saved-search notifications are on. */
    suspend fun isSearchNotificationEnabled(): Result<Boolean>

    /** Saves [condition] as a new saved search. */
    suspend fun saveSearchCondition(condition: SearchCondition, notificationFrequency: Int): Result<SaveSearchConditionResult>

    /** Turns saved-search notifications on or off. */
    suspend fun setSearchNotificationEnabled(enabled: Boolean): Result<Unit>

    /** A page of saved searches with their items, for the timeline. */
    suspend fun getTimelineSearchConditions(page: Int, after: Long?): Result<PagedContent<TimelineSavedSearchCondition>>

    /** Whether a condition equivalent to [condition] is saved. */
    suspend fun isSearchConditionSaved(condition: SearchCondition): Result<Boolean>

    /** Sets the notification frequency of the saved search [conditionId]. */
    suspend fun updateNotificationFrequency(notificationFrequency: Int, conditionId: Long): Result<Unit>

    suspend fun deleteConditionById(conditionId: Long): Result<Unit>

    /** The first page (at most 3) of saved searches with their items. */
    suspend fun getFirstTimelineSearchConditions(): Result<List<TimelineSavedSearchCondition>>

    /** Every saved search; [force] forces a fetch, otherwise a cached list may come back. */
    suspend fun getSavedSearchConditions(force: Boolean): Result<List<SavedSearchCondition>>

    /**
     * Thrown as a signal that the stored condition limit has been reached; it carries no message.
     */
    class MaxSearchConditionCountException : Exception()
}
