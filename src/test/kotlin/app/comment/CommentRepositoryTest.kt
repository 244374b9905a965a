/*
 * Runs CommentRepository against the ApiStubServer over HTTP. Its ApiService is built by Retrofit
 * with the app's converter factory and HeaderInterceptor. The server holds item 100, owned by
 * seller, and its comments.user field sets which user each request acts as. The tests switch that
 * field before each call, so they post or delete as that user.
 */
package app.comment

import app.api.HeaderInterceptor
import app.network.ApiConverterFactory
import app.network.ApiService
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import stubs.api.ApiStubServer
import stubs.api.CommentEndpoints

@RunWith(RobolectricTestRunner::class)
class CommentRepositoryTest {
    private val seller = CommentEndpoints.User(7, "seller")
    private val buyer = CommentEndpoints.User(9, "buyer", "https://img.example/9.png")
    /**
     * The item map is filled before any test runs, and seller's id is passed as item 100's second
     * value, the owner checked by the delete rules.
     */
    private val stub = ApiStubServer.start().apply {
        items[100L] = ApiStubServer.Item(100L, seller.id, "Bag", 1200, 0, "h100")
    }
    private val repository = run {
        val client = OkHttpClient.Builder().addInterceptor(HeaderInterceptor("test", null)).build()
        val retrofit = Retrofit.Builder().baseUrl(stub.baseUrl)
            .addConverterFactory(ApiConverterFactory.getInstance()).client(client).build()
        CommentRepository(retrofit.create(ApiService::class.java))
    }

    /**
     * JUnit makes a new instance, and so a new server, for each test, so each one is stopped after
     * its test.
     */
    @After
    fun stop() = stub.stop()

    // The comment list's three calls: posted comments come back newest first, mapped onto
    // ItemHistory (user id in count, text in name, screen name in note, image in code).
    @Test
    fun postsListsAndDeletesAnItemsComments() = runBlocking {
        stub.comments.user = buyer
        val first = repository.postComment(100L, "Is it still available?").getOrThrow()
        assertEquals(listOf(buyer.id, "Is it still available?", "buyer", buyer.profileImageUrl), listOf(first.count, first.name, first.note, first.code))
        stub.comments.user = seller
        // This is seller's reply, posted after buyer's question, so it must come first in the
        // listing.
        repository.postComment(100L, "buyer様\nYes").getOrThrow()

        val listed = repository.fetchComments(100L).getOrThrow()!!
        assertEquals(listOf("buyer様\nYes", "Is it still available?"), listed.map { it.name })
        // The older comment must come back with its date set.
        assertTrue(listed[1].date != null)

        // The seller may delete the buyer's comment on the seller's item.
        repository.deleteComment(first.id).getOrThrow()
        assertEquals(listOf("buyer様\nYes"), repository.fetchComments(100L).getOrThrow()!!.map { it.name })
    }

    @Test
    fun aCommentOfAnotherUserOnAnotherUsersItemCantBeDeleted() = runBlocking {
        stub.comments.user = seller
        val comment = repository.postComment(100L, "Thanks").getOrThrow()
        stub.comments.user = buyer
        // As buyer, who neither wrote the comment nor owns item 100, the delete must fail and
        // leave the comment on the server.
        assertTrue(repository.deleteComment(comment.id).isFailure)
        assertEquals(1, stub.comments.comments.size)
    }
}
