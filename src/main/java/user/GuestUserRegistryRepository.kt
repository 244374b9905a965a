package user

import app.listing4.Price

/**
 * The guest user that the app registers for someone who is not logged in; its id is held as a Price
 * amount, Price.ZERO meaning no guest user yet. force asks for a fresh registration.
 */
interface GuestUserRegistryRepository {
    suspend fun getGuestUser(force: Boolean): Result<Price>
}
