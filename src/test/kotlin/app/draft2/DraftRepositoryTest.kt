/*
 * Checks how DraftRepository.fetchDraft handles a remote draft's delivery area. The ApiService is
 * built against the ApiStubServer with Retrofit. Two drafts of user 7 are put on the server, one
 * without a delivery area and one with area 13.
 */
package app.draft2

import app.api.HeaderInterceptor
import app.listing4.Prefecture
import app.network.ApiConverterFactory
import app.network.ApiService
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import stubs.api.ApiStubServer
import stubs.api.RemoteDraftEndpoints

@RunWith(RobolectricTestRunner::class)
class DraftRepositoryTest {
    private val stub = ApiStubServer.start()

    // Built the way app.api.ApiClientFactory builds the service.
    private val repository = DraftRepository(
        Retrofit.Builder().baseUrl(stub.baseUrl)
            .addConverterFactory(ApiConverterFactory.getInstance())
            .client(OkHttpClient.Builder().addInterceptor(HeaderInterceptor("test", null)).build())
            .build().create(ApiService::class.java)
    )

    @After
    fun stop() = stub.stop()

    // A server draft saved before a shipping area was chosen (0) loads with the area unset.
    @Test
    fun aDraftWithoutAShippingAreaLoadsWithTheAreaUnset() = runBlocking {
        // The current user is set to 7, the owner id given to both drafts.
        stub.reviews.currentUserId = 7
        stub.remoteDrafts.drafts[5] = RemoteDraftEndpoints.Draft(5, 7, "Scarf", "", 1800)
        stub.remoteDrafts.drafts[6] = RemoteDraftEndpoints.Draft(6, 7, "Hat", "", 900, deliveryArea = 13)

        // The draft with no area must load its title, with shippingArea null.
        assertEquals(listOf("Scarf", null), repository.fetchDraft(5).getOrThrow().let { listOf(it.title, it.shippingArea) })
        // A set area must come back as the Prefecture that fromId gives for it.
        assertEquals(Prefecture.fromId(13), repository.fetchDraft(6).getOrThrow().shippingArea)
    }
}
