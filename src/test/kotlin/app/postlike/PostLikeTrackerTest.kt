/*
 * Sends a like through PostLikeTracker to a stub API server, then checks that the same
 * PostLikeItem is both returned by like and emitted on the tracker's flow. A Retrofit ApiService
 * aimed at the stub's base URL backs the TransactionStatusFetcher. The stub holds item 4, and the
 * test starts collecting the flow before like runs.
 */
package app.postlike

import app.analytics.EventTracker
import app.analytics.MeasurementProtocolTracker
import app.api.HeaderInterceptor
import app.brands.DropOldestEventChannel
import app.itemdetail.ItemId
import app.itemdetail.SearchResultItem
import app.items2.TransactionStatusFetcher
import app.network.ApiConverterFactory
import app.network.ApiService
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import sell.PostLikeItem
import sell.PostLikeItemRequestParam
import stubs.api.ApiStubServer

@RunWith(RobolectricTestRunner::class)
class PostLikeTrackerTest {
    private val stub = ApiStubServer.start().apply {
        // The fifth and sixth values, 1 and "h4", come back as transactionStatus and hashedId in
        // the expected item below.
        items[4L] = ApiStubServer.Item(4L, 3, "bag", 2000, 1, "h4")
    }

    private val service = Retrofit.Builder().baseUrl(stub.baseUrl)
        .addConverterFactory(ApiConverterFactory.getInstance())
        .client(OkHttpClient.Builder().addInterceptor(HeaderInterceptor("test", null)).build())
        .build().create(ApiService::class.java)

    @After
    fun stop() = stub.stop()

    @Test
    fun aLikeReachesTheServerAndItsObserversSeeTheItemLiked() = runBlocking {
        val tracker = PostLikeTracker(
            DropOldestEventChannel<PostLikeItem>(), TransactionStatusFetcher(service), EventTracker(),
            MeasurementProtocolTracker(RuntimeEnvironment.getApplication()), EventTracker()
        )
        // UNDISPATCHED runs the block at once on this thread until first() suspends, so the
        // subscription exists before like emits. With the default start, the block would wait
        // until runBlocking's thread became free.
        val seen = async(start = CoroutineStart.UNDISPATCHED) { tracker.flow().first() }
        val item = SearchResultItem(itemId = 4L, imageUrl = null, price = 2000, isSoldOut = false, brandName = null, isLiked = false)

        // The request is made with a count of 6 and isLiked false, and the expected item has
        // isLiked true and newLikeCount 7, which is 6 + 1.
        val result = tracker.like(PostLikeItemRequestParam(false, 6, item), null, PostLikeMapper.NoopMapper)

        val expected = PostLikeItem(ItemId(4L), isLiked = true, newLikeCount = 7, transactionStatus = 1, hashedId = "h4")
        assertEquals(expected, result.getOrThrow())
        assertEquals(expected, seen.await())
        // The stub records each liked item id, which shows that the request reached the server.
        assertTrue(4L in stub.likes)
    }
}
