package app.auth

/**
 * The user flag kept in DataStore (stored as TenantSellingFeeFlag.hasTenantSellingFee); UserRepository
 * writes it from the current user and publishes it as dataFlow.
 */
data class AuthenticationEvent(val isLoggedIn: Boolean)
