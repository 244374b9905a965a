/*
 * Drives TransactionStatusFetcher through a Retrofit service against a local stub server that
 * holds one item, id 7. Each test builds a fresh fetcher with fetcher(), which can put an extra
 * interceptor ahead of the header interceptor to alter responses. The cases are: liking and
 * unliking while reading the item back, a 404 whose error body yields a message, a cut-off body,
 * and the paid check of TransactionStatus.
 */
package app.items2

import app.api.HeaderInterceptor
import app.listing4.TransactionStatus
import app.host.config.HostEnv
import app.host.config.HostType
import app.network.ApiConverterFactory
import app.network.ApiService
import jp.co.ixralia.fril.network.service.FrilApiErrorParser
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.Retrofit
import stubs.api.ApiStubServer

@RunWith(RobolectricTestRunner::class)
class TransactionStatusFetcherTest {
    private val stub = ApiStubServer.start().apply {
        items[7L] = ApiStubServer.Item(7L, 3, "ワンピース", 2500, 2, "h7")
    }
    private val hostEnv = HostEnv(hostType = HostType.Local, apiBaseUrl = stub.baseUrl)

    // Built the way app.api.ApiClientFactory builds the service.
    private fun fetcher(interceptor: Interceptor? = null): TransactionStatusFetcher {
        // The optional interceptor is added before HeaderInterceptor, so it sees the request first
        // and the response last.
        val client = OkHttpClient.Builder().apply { interceptor?.let { addInterceptor(it) } }
            .addInterceptor(HeaderInterceptor("test", null)).build()
        val retrofit = Retrofit.Builder().baseUrl(hostEnv.apiBaseUrl)
            .addConverterFactory(ApiConverterFactory.getInstance()).client(client).build()
        return TransactionStatusFetcher(retrofit.create(ApiService::class.java))
    }

    @After
    fun stop() = stub.stop()

    @Test
    fun likeAndUnlikeReachTheServerAndReadTheItem() = runBlocking {
        // The call with the item's hash adds item 7 to the stub's likes and returns the pair (2,
        // "h7") read from the item.
        assertEquals(Pair(2, "h7"), fetcher().fetchTransactionStatusForItem(7L, "h7").getOrThrow())
        assertEquals(setOf(7L), stub.likes)
        // fetchTransactionStatus on the same item removes the like again, which leaves the set
        // empty.
        assertEquals(Pair(2, "h7"), fetcher().fetchTransactionStatus(7L).getOrThrow())
        assertTrue(stub.likes.isEmpty())
    }

    @Test
    fun errorStatusGivesAFailureWithTheServersMessage() = runBlocking {
        // Item 8 isn't on the stub, which answers 404, and the failed Result holds the
        // HttpException itself.
        val error = fetcher().fetchTransactionStatus(8L).exceptionOrNull() as HttpException
        assertEquals(404, error.code())
        // The parser reads the message out of that response's error body.
        assertEquals("The item does not exist", FrilApiErrorParser.extractErrorMessage(error))
    }

    @Test
    fun malformedBodyGivesAFailure() = runBlocking {
        val truncate = Interceptor { chain ->
            val response = chain.proceed(chain.request())
            // Keeps only the first 20 characters of the body under the same content type, so the
            // converter gets cut-off data.
            response.newBuilder().body(response.body!!.string().take(20).toResponseBody(response.body!!.contentType())).build()
        }
        // The parse error comes back as a failed Result rather than a thrown exception.
        assertTrue(fetcher(truncate).fetchTransactionStatus(7L).isFailure)
    }

    @Test
    fun onlyAPaidTransactionCountsAsPaid() {
        // ADMITTED does not count as paid; PAYED does.
        assertFalse(TransactionStatus.ADMITTED.isPaidOrLater)
        assertTrue(TransactionStatus.PAYED.isPaidOrLater)
    }
}
