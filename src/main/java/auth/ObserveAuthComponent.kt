package auth

/**
 * Suspends for as long as the registry keeps emitting updates.
 */
suspend fun observeAuthComponent(owner: AuthComponentHolder) {
    owner.userRegistry.updates()
        .collect(AuthComponentCollector(authComponentHolder = owner))
}
