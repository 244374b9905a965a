/*
 * Keeps the signed-in user's Authentication in UserAuthenticationStore and publishes each change
 * to a writable state source, whose flow is what collectors of flow and getAuthenticationState
 * receive. The fetch, load and refresh methods create a service for an account, ask it for the
 * current user, build an Authentication and hand it to saveAuthentication, which writes the store
 * first and then publishes. A separate replaying stream holds the latest User, set through
 * setLatestState and logout. Every network method rethrows cancellation and returns any other
 * failure as a Result.
 */
package app.auth

import app.host.config.ServerEnvHeaderProvider
import app.paging.MutableValueSource
import app.paging.ValueSource
import app.webview.factory.ServiceFactory
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import model.item.User
import user.Authentication
import user.UserAuthenticationStore
import user.UserRegistry

class AuthenticationRepository(
    private val frilServiceProvider: ServiceFactory,
    private val authenticationStore: UserAuthenticationStore,
    private val serverEnvRepository: ServerEnvHeaderProvider,
    private val writableFlowRepository: MutableValueSource<UserRegistry.AuthenticationState>,
) : UserRegistry, ValueSource<UserRegistry.AuthenticationState> {

    /**
     * Held only in memory and never read back from the store; getLatestState returns whatever
     * setLatestState last set.
     */
    private var latestState: User? = null
    /**
     * With replay = 1, a collector that subscribes late through getStateFlow still receives the
     * most recently emitted user.
     */
    private val stateFlow = MutableSharedFlow<User?>(replay = 1)

    /**
     * Only a logged-out start emits null, so collectors get an immediate value; when logged in,
     * collectors wait until setLatestState is called.
     */
    init {
        when (isLoggedIn()) {
            true -> Unit
            else -> stateFlow.tryEmit(null)
        }
    }

    fun saveAuthentication(authentication: Authentication) {
        // The store is written before the state is published, so a collector that reacts by
        // calling isLoggedIn or value already sees the saved data.
        authenticationStore.save(authentication)
        val nextState = UserRegistry.AuthenticationState(authentication)
        writableFlowRepository.value = nextState
    }

    override fun getAccountId(): String? {
        val loaded = authenticationStore.load()
        return loaded?.accountId
    }

    override fun getUserId(): Int? {
        val loaded = authenticationStore.load()
        return loaded?.userId
    }

    /**
     * Reads the store on every access, while flow comes from the writable source; the two agree
     * only when changes go through saveAuthentication or logout.
     */
    override val value: UserRegistry.AuthenticationState
        get() = UserRegistry.AuthenticationState(authenticationStore.load())

    override val flow: Flow<UserRegistry.AuthenticationState>
        get() = writableFlowRepository.flow

    override fun getAuthenticationState(): Flow<UserRegistry.AuthenticationState> = flow

    suspend fun fetchAuthentication(
        accountId: String,
        userId: Int,
    ): Result<Unit> {
        // runCatching also catches CancellationException, which is why the failure is inspected
        // and rethrown below.
        val isSuccess = runCatching {
            val service = frilServiceProvider.createService(accountId, serverEnvRepository)
            val userWrapper = service.getCurrentUser().data
            // A response without user data becomes an ordinary failure, which takes the fallback
            // path.
            val user = userWrapper ?: throw NullPointerException("user data must not be null")
            Authentication(
                accountId = accountId,
                userId = user.id,
                encryptedEasyId = user.encryptedEasyId,
            )
        }
        val failure = isSuccess.exceptionOrNull()
        val nextResult = when {
            failure == null -> isSuccess
            else -> {
                // Cancellation is rethrown here so a cancelled coroutine does not go on to save
                // fallback ids.
                when (failure) {
                    is CancellationException -> throw failure
                    else -> Unit
                }
                // Fall back to the known ids when the user lookup fails
                runCatching {
                    Authentication(
                        accountId = accountId,
                        userId = userId,
                        encryptedEasyId = null,
                    )
                }
            }
        }
        // Whichever branch succeeded is saved; for example, a network error for account "a" with
        // userId 7 saves ("a", 7, null) and returns success.
        nextResult.onSuccess {
            saveAuthentication(it)
        }
        val nextFailure = nextResult.exceptionOrNull()
        when (nextFailure) {
            is CancellationException -> throw nextFailure
            else -> Unit
        }
        // map {} drops the Authentication, so callers see only success or failure.
        return nextResult.map {}
    }

    /**
     * Only fills in a missing encryptedEasyId: it returns success without any network call when
     * logged out, when either id is missing, or when an encryptedEasyId is already stored.
     */
    suspend fun refreshAuthentication(): Result<Unit> {
        val loggedIn = isLoggedIn()
        val result = when (loggedIn) {
            false -> Result.success(Unit)
            true -> {
                val accountId = getAccountId()
                val result = when (accountId) {
                    null -> Result.success(Unit)
                    else -> {
                        val userId = getUserId()
                        val result = when (userId) {
                            null -> Result.success(Unit)
                            else -> {
                                val encryptedEasyId = getEncryptedEasyId()
                                val result = when (encryptedEasyId) {
                                    null -> {
                                        val runCatching = runCatching {
                                            val service = frilServiceProvider.createService(accountId, serverEnvRepository)
                                            val userWrapper = service.getCurrentUser().data
                                            val user = userWrapper ?: throw NullPointerException("user data must not be null")
                                            // Keeps the stored userId and takes only
                                            // encryptedEasyId from the server, unlike
                                            // fetchAuthentication, which takes the server's id.
                                            Authentication(
                                                accountId = accountId,
                                                userId = userId,
                                                encryptedEasyId = user.encryptedEasyId,
                                            )
                                        }
                                        // On failure nothing is saved and the failure is returned
                                        // after the cancellation check.
                                        runCatching.onSuccess {
                                            saveAuthentication(it)
                                        }
                                    }
                                    else -> Result.success(Unit)
                                }
                                result
                            }
                        }
                        result
                    }
                }
                result
            }
        }
        val failure = result.exceptionOrNull()
        when (failure) {
            is CancellationException -> throw failure
            else -> Unit
        }
        return result.map {}
    }

    fun setLatestState(user: User?) {
        latestState = user
        // The field and the stream are updated together, so getLatestState matches the last
        // replayed value.
        stateFlow.tryEmit(user)
    }

    /**
     * Unlike fetchAuthentication there is no fallback, so a failed lookup leaves the store
     * unchanged.
     */
    suspend fun loadAuthentication(accountId: String): Result<Unit> {
        val isSuccess = runCatching {
            val service = frilServiceProvider.createService(accountId, serverEnvRepository)
            val userWrapper = service.getCurrentUser().data
            val user = userWrapper ?: throw NullPointerException("user data must not be null")
            Authentication(
                accountId = accountId,
                userId = user.id,
                encryptedEasyId = user.encryptedEasyId,
            )
        }
        isSuccess.onSuccess {
            saveAuthentication(it)
        }
        val failure = isSuccess.exceptionOrNull()
        when (failure) {
            is CancellationException -> throw failure
            else -> Unit
        }
        return isSuccess.map {}
    }

    fun checkBirthday(birthday: String) {
        val parts = birthday.split("-")
        // Only a three-part string can throw: "2000-1a-15" raises NumberFormatException, while
        // "2000-01" returns normally.
        when (parts.size) {
            // Each part must be numeric; the parsed values are not kept
            3 -> {
                parts[0].toInt()
                parts[1].toInt()
                parts[2].toInt()
            }
            else -> Unit
        }
    }

    override fun isLoggedIn(): Boolean {
        val loaded = authenticationStore.load()
        // Being logged in means the store holds any Authentication, even one without
        // encryptedEasyId.
        return loaded != null
    }

    fun getStateFlow(): Flow<User?> {
        return stateFlow.asSharedFlow()
    }

    fun getEncryptedEasyId(): String? {
        val loaded = authenticationStore.load()
        return loaded?.encryptedEasyId
    }

    fun getLatestState(): User? {
        return latestState
    }

    fun logout() {
        // Clearing the store, publishing a null state and resetting the latest user make both
        // streams emit null.
        authenticationStore.clear()
        val state = UserRegistry.AuthenticationState(null)
        writableFlowRepository.value = state
        setLatestState(null)
    }

}
