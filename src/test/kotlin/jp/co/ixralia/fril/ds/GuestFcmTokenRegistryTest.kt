/*
 * Checks GuestFcmTokenRegistry with a FrilApi built as a dynamic proxy and a stubbed guest-user
 * repository. The registry is expected to keep a token in the encrypted store's subtitle only
 * after a guest user exists, so that a failed attempt is tried again later. A repeated token is
 * not registered again, and a new token is sent and replaces the stored one. Each step is a
 * suspend call run on the test thread through runBlocking.
 */
package jp.co.ixralia.fril.ds

import org.robolectric.RuntimeEnvironment
import app.listing4.Price
import app.network.FrilApi
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Response
import securestore.DefaultEncryptedDataStore
import user.GuestUserRegistryRepository

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class GuestFcmTokenRegistryTest {

    @Test
    fun tokenIsKeptOnlyAfterTheGuestUserTakesItSoAFailedAttemptRunsAgain() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val calls = mutableListOf<String>()
        // A suspend method seen through a Proxy receives its Continuation as the last argument, so
        // dropLast(1) leaves only the declared arguments in the record.
        val api = Proxy.newProxyInstance(FrilApi::class.java.classLoader, arrayOf(FrilApi::class.java)) { _, method, args ->
            calls += "${method.name}${args.dropLast(1)}"
            // deleteGuestUser is answered with a successful Response, and every other call with
            // Unit.
            if (method.name == "deleteGuestUser") Response.success(Unit) else Unit
        } as FrilApi
        // The first attempt runs with Price.ZERO as the guest user and is expected to fail with
        // GuestUserNotCreatedException.
        var guestUser = Price.ZERO
        val guests = object : GuestUserRegistryRepository {
            override suspend fun getGuestUser(force: Boolean) = Result.success(guestUser)
        }
        val store = DefaultEncryptedDataStore(context)
        val registry = GuestFcmTokenRegistry(api, guests, store, GuestFcmTokenRegistry.GuestFcmTokenPrefs(context))

        val failed = registry.registerToken("token-1")
        assertTrue(failed.exceptionOrNull() is GuestFcmTokenRegistry.GuestUserNotCreatedException)
        assertEquals("", store.subtitle)

        // Once the repository returns guest 7, the same token registers and is stored.
        guestUser = Price(7)
        assertTrue(registry.registerToken("token-1").isSuccess)
        assertEquals("token-1", store.subtitle)
        // The stored token is not sent again.
        assertTrue(registry.registerToken("token-1").isSuccess)
        // Across the three calls the API sees token-1 registered twice, then one deleteGuestUser
        // for guest 7 with that token. The token is never registered a third time.
        assertEquals(
            listOf("registerGuestGcmToken[token-1]", "registerGuestGcmToken[token-1]", "deleteGuestUser[7, token-1]"),
            calls,
        )
    }

    @Test
    fun aRefreshedTokenIsSentAfterAnEarlierOneWasRegistered() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val sent = mutableListOf<Any>()
        val api = Proxy.newProxyInstance(FrilApi::class.java.classLoader, arrayOf(FrilApi::class.java)) { _, method, args ->
            if (method.name == "registerGuestGcmToken") sent += args[0]
            if (method.name == "deleteGuestUser") Response.success(Unit) else Unit
        } as FrilApi
        val guests = object : GuestUserRegistryRepository {
            override suspend fun getGuestUser(force: Boolean) = Result.success(Price(7))
        }
        val store = DefaultEncryptedDataStore(context)
        val registry = GuestFcmTokenRegistry(api, guests, store, GuestFcmTokenRegistry.GuestFcmTokenPrefs(context))

        assertTrue(registry.registerToken("token-1").isSuccess)
        assertTrue(registry.registerToken("token-2").isSuccess)
        // Both tokens are sent, in order, even though the same guest is registered. The store then
        // keeps only the later one.
        assertEquals(listOf("token-1", "token-2"), sent)
        assertEquals("token-2", store.subtitle)
    }
}
