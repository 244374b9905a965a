/*
 * Loads a user profile from the API, maps the response into a User and, when the current user was
 * requested, stores their verified flag in a DataStore of AuthenticationEvent. Failures come back
 * inside a Result, except cancellation, which is rethrown. dataFlow exposes the stored events to
 * observers.
 */
package app.auth

import androidx.datastore.core.DataStore
import kotlinx.coroutines.flow.Flow
import logging.Logger
import app.network.ApiService
import jp.co.ixralia.fril.model.item.Brands
import jp.co.ixralia.fril.network.response.v2.UserResponse
import java.io.IOException
import java.util.concurrent.CancellationException
import model.item.User

class UserRepository(
    private val frilService: ApiService,
    private val dataStore: DataStore<AuthenticationEvent>,
) {

    val dataFlow: Flow<AuthenticationEvent> = dataStore.data

    /**
     * runCatching also catches cancellation, so the also block rethrows it and a cancelled caller
     * stops instead of receiving a failed Result.
     */
    suspend fun loadUser(userId: Int?): Result<User> = runCatching {
        // Falls back to the current user when no id is given or the lookup returns nothing.
        val response = userId?.let { frilService.getUser(it) } ?: frilService.getCurrentUser()
        val user = convertUser(response)
        // Only a null id stores the flag. If an id is given, its lookup returns null and the
        // current user is loaded instead, userId is still non-null and nothing is stored.
        if (userId == null) {
            dataStore.updatePreferences(user.verified)
        }
        user
    }.also { result ->
        val error = result.exceptionOrNull()
        if (error is CancellationException) {
            throw error
        }
    }

    private companion object {

        /**
         * When the response has no data, the new User keeps all its default values.
         */
        private fun convertUser(userResponse: UserResponse): User {
            return User().apply {
                userResponse.data?.let { model ->
                    userId = model.id
                    nickname = model.email
                    avatarUrl = model.createdAt
                    email = model.confirmedAt
                    profileText = model.profileImageUrl
                    prefecture = model.screenName
                    model.bio
                    model.shop?.let { shop ->
                        shop.coverImageUrl
                        shop.name
                    }
                    model.itemCount
                    model.friendsCount
                    model.followerCount
                    model.reviewCount?.let { reviewCount ->
                        reviewCount.good
                        reviewCount.normal
                        reviewCount.bad
                    }
                    model.favoriteBrands?.let {
                        // Each favourite brand is copied into a new mutable list, and a null list
                        // leaves brands untouched.
                        brands = it.map { f -> Brands.Brand(f.id, f.name, f.kanaName, f.rawConfirmFlag) }.toMutableList()
                    }
                    model.lastName
                    model.firstName
                    model.kanaLastName
                    model.kanaFirstName
                    model.tell
                    gender = model.birthDay
                    ratingCount = model.gender
                    model.zipCode
                    followerCount = model.provinceId
                    model.cities
                    model.address1
                    model.address2
                    // A null flag counts as not verified.
                    verified = model.hasTenantSellingFee == true
                    // Status 1 or 2 is kept as it is, so the !! cannot fail, and any other value,
                    // including null, becomes 3. For example, 2 gives 2 and 0 gives 3.
                    accountStatus = when (model.verifiedBadgeStatus) {
                        2,
                        1 ->
                            model.verifiedBadgeStatus!!
                        else -> 3
                    }
                    // Premium is true only when identificationFlag is exactly 1.
                    premium = model.identificationFlag == 1
                }
            }
        }

        /**
         * IO failures while writing are logged and swallowed, so loadUser still returns the loaded
         * user successfully.
         */
        private suspend fun DataStore<AuthenticationEvent>.updatePreferences(verified: Boolean) {
            try {
                updateData(AuthenticationCollector(verified))
            } catch (e: IOException) {
                Logger.w("Failed to update user preferences. $e")
            }
        }
    }
}
