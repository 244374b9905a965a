/*
 * Suspends while collecting authentication states, rebuilding the owner's component on each one.
 */
package auth

suspend fun observeAuthComponent(owner: AuthComponentHolder) {
    owner.userRegistry.authenticationState
        .collect(AuthComponentCollector(authComponentHolder = owner))
}
