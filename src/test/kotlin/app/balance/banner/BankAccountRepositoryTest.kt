/*
 * Checks saving and reading a bank account against the API stub server, through a Retrofit service
 * built with the app's converter and header interceptor. JUnit builds a new instance per test, so
 * each test gets its own stub with no account and stops it afterwards.
 */
package app.balance.banner

import app.api.HeaderInterceptor
import app.host.config.HostEnv
import app.host.config.HostType
import app.network.ApiConverterFactory
import app.network.ApiService
import jp.co.ixralia.fril.network.service.FrilApiErrorParser
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.Retrofit
import stubs.api.ApiStubServer
import wallet.BankAccount

@RunWith(RobolectricTestRunner::class)
class BankAccountRepositoryTest {
    private val stub = ApiStubServer.start()
    /**
     * The service's base URL is the stub's, so every request goes to it.
     */
    private val hostEnv = HostEnv(hostType = HostType.Local, apiBaseUrl = stub.baseUrl)

    // Built the way app.api.ApiClientFactory builds the service.
    private val repository = BankAccountRepository(
        Retrofit.Builder().baseUrl(hostEnv.apiBaseUrl)
            .addConverterFactory(ApiConverterFactory.getInstance())
            .client(OkHttpClient.Builder().addInterceptor(HeaderInterceptor("test", null)).build())
            .build().create(ApiService::class.java)
    )

    @After
    fun stop() = stub.stop()

    @Test
    fun savedAccountIsReadBack() = runBlocking {
        // Before any post the account is null. After a successful post, the fetch returns exactly
        // the posted fields, with the string "5" read back as the number 5.
        assertNull(repository.fetchBankAccount().getOrThrow().bankAccount)
        assertEquals(true, repository.postBankAccount("5", 1, "012", "0123456", "ヤマダ", "タロウ").getOrThrow().result)
        assertEquals(
            BankAccount.Account(5, 1, "012", "0123456", "ヤマダ", "タロウ"),
            repository.fetchBankAccount().getOrThrow().bankAccount,
        )
    }

    @Test
    fun refusedUpdateIsAFailureAndKeepsTheAccount() = runBlocking {
        // A two-digit branch code is refused with HTTP 400. The Result holds the HttpException
        // whose message the parser extracts, and the account stays null.
        val error = repository.postBankAccount("5", 1, "12", "0123456", "ヤマダ", "タロウ").exceptionOrNull() as HttpException
        assertEquals(400, error.code())
        assertEquals("The branch code must be three digits", FrilApiErrorParser.extractErrorMessage(error))
        assertNull(repository.fetchBankAccount().getOrThrow().bankAccount)
    }
}
