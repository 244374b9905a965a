package jp.co.ixralia.fril.ui.commentlist

import analytics.EventFormatter
import analytics.Tracker
import analytics.ViewActions
import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import app.api.HeaderInterceptor
import app.commentlist.CommentActionHandler
import app.commentlist.CommentListEntryPoint
import app.commentlist.CommentListEvent
import app.component.ActivityGraph
import app.network.ApiConverterFactory
import app.network.ApiService
import app.playback.PlaybackEventListener
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint as RetainedEntryPoint
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import editevents.EditEvent
import editevents.EventSink
import java.lang.reflect.Proxy
import java.time.Instant
import jp.co.ixralia.fril.ui.profile.ProfileActivity
import kotlinx.coroutines.flow.emptyFlow
import model.item.Item
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import stubs.api.ApiStubServer
import stubs.api.CommentEndpoints
import user.UserRegistry
import testing.waitFor

// Trackers the app component would hand out; calls are recorded by name, and nothing is returned.
inline fun <reified T> recording(crossinline on: (String, Array<Any?>?) -> Unit = { _, _ -> }): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args -> on(m.name, args); null } as T

// Stands in for FrilApplication's component: the activity side is the program's own ActivityGraph;
// the app-wide parts the comment list needs come from here.
class CommentListTestApplication : Application(), GeneratedComponentManager<Any> {
    lateinit var apiService: ApiService
    var userId: Int? = null
    val sent = mutableListOf<EditEvent>()
    val karte = mutableListOf<String>()

    private val component = object : RetainedEntryPoint, GeneratedComponent, CommentListEntryPoint {
        override fun retainedComponentBuilder() = ActivityGraph.RetainedBuilder()
        override fun userRegistry(): UserRegistry = object : UserRegistry {
            override fun getAccountId(): String? = null
            override fun getUserId(): Int? = this@CommentListTestApplication.userId
            override fun isLoggedIn(): Boolean = this@CommentListTestApplication.userId != null
            override fun getAuthenticationState() = emptyFlow<UserRegistry.AuthenticationState>()
        }
        override fun apiService(): ApiService = this@CommentListTestApplication.apiService
        override fun playbackEventListener(): PlaybackEventListener = recording()
        override fun karteTracker(): Tracker = recording { name, _ -> karte += name }
        override fun ga4Tracker(): ViewActions = recording()
        override fun ga4ParamsGenerator(): EventFormatter = recording()
        override fun busEventRepository(): EventSink = recording { _, args -> sent += args!![0] as EditEvent }
    }

    override fun generatedComponent(): Any = component
}

@RunWith(RobolectricTestRunner::class)
@Config(application = CommentListTestApplication::class)
class CommentListActivityTest {
    private val seller = CommentEndpoints.User(7, "seller")
    private val buyer = CommentEndpoints.User(9, "buyer")
    private val stub = ApiStubServer.start().apply { items[100L] = ApiStubServer.Item(100L, seller.id, "Bag", 1200, 0, "h100") }
    private val app = RuntimeEnvironment.getApplication() as CommentListTestApplication

    init {
        val client = OkHttpClient.Builder().addInterceptor(HeaderInterceptor("test", null)).build()
        app.apiService = Retrofit.Builder().baseUrl(stub.baseUrl).addConverterFactory(ApiConverterFactory.getInstance())
            .client(client).build().create(ApiService::class.java)
    }

    @After
    fun stop() = stub.stop()

    // Opened as the item detail opens it; the screen's view model comes from the activity graph.
    @Test
    fun listsTheItemsCommentsPostsAReplyAndOpensTheCommentersProfile() {
        stub.comments.comments += CommentEndpoints.Comment(50L, 100L, seller, "Welcome", Instant.now())
        app.userId = buyer.id
        stub.comments.user = buyer
        val item = Item().apply { itemId = 100L; name = "Bag" }
        val intent = Intent(app, CommentListActivity::class.java).putExtra("item", item).putExtra("request_focus", false)
        val activity = Robolectric.buildActivity(CommentListActivity::class.java, intent).setup().get()
        val vm = ViewModelProvider(activity)[CommentListViewModel::class.java]
        waitFor { vm.state.comments.size == 1 }

        val handler = CommentActionHandler({ activity.finish() }, vm)
        handler(CommentListEvent.ReplyClickEvent(vm.state.comments[0]))
        handler(CommentListEvent.SendClickEvent(vm.state.textFieldValue.text + "Is it new?"))
        waitFor { vm.state.comments.size == 2 }
        assertEquals(listOf("seller様\nIs it new?", "Welcome"), vm.state.comments.map { it.name })
        assertEquals(listOf("logPostComment"), app.karte)
        assertEquals(EditEvent.CommentCountChanged(100L, 2), app.sent.last())
        waitFor { shadowOf(activity).resultCode == Activity.RESULT_FIRST_USER }

        handler(CommentListEvent.NameClickEvent(vm.state.comments[1]))
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ProfileActivity::class.java.name, started.component?.className)
        assertEquals(seller.id, started.getIntExtra(ProfileActivity.EXTRA_USER_ID, 0))
    }
}
