/*
 * Declares the suspending profile calls; each wraps its outcome in a Result for the caller to
 * unwrap.
 */
package app.items3

import app.listing4.Prefecture

interface ProfileApi {

    suspend fun getEditableProfile(): Result<Boolean>

    suspend fun getReviewCount(): Result<Prefecture?>

    suspend fun saveProfile(profile: DateValue): Result<Unit>

    suspend fun getFollowableUsers(): Result<DateValue>
}
