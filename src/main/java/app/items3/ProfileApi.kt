package app.items3

/**
 * All calls suspend and must be made from a coroutine.
 */
interface ProfileApi {

    suspend fun getEditableProfile(): EditableProfile

    suspend fun getReviewCount(): ReviewCount

    suspend fun saveProfile(value: DateValue)

    suspend fun getFollowableUsers(): FollowableUsers
}
