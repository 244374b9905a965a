package jp.co.ixralia.fril.ui.profile

import android.app.Activity
import android.app.Application
import android.net.Uri
import android.os.Looper
import app.UserIntentFactory
import app.api.HeaderInterceptor
import app.component.AbstractInjector
import app.network.ApiConverterFactory
import app.network.ApiService
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint as RetainedEntryPoint
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import profile.ProfileActivityBinder
import retrofit2.Retrofit
import stubs.api.ApiStubServer
import stubs.api.ProfileEndpoints

// Stands in for FrilApplication's component: its activity component injects the profile screen's
// API service, built the way app.api.ApiClientFactory builds it.
class ProfileTestApplication : Application(), GeneratedComponentManager<Any> {
    lateinit var apiService: ApiService

    private val component = object : RetainedEntryPoint, GeneratedComponent {
        override fun retainedComponentBuilder() = object : ActivityRetainedComponentBuilder {
            override fun savedStateHandleHolder(holder: SavedStateHandleHolder) = this
            override fun build(): ActivityRetainedComponent = object : AbstractInjector(), ActivityRetainedComponent {
                private val lifecycle = RetainedLifecycleImpl()
                override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle = lifecycle
                override fun activityComponentBuilder() = object : ActivityComponentBuilder {
                    override fun activity(activity: Activity) = this
                    override fun build(): ActivityComponent = object : ActivityComponent, GeneratedComponent, ProfileActivityBinder {
                        override fun inject(activity: ProfileActivity) {
                            activity.apiService = apiService
                        }
                    }
                }
            }
        }
    }

    override fun generatedComponent(): Any = component
}

@RunWith(RobolectricTestRunner::class)
@Config(application = ProfileTestApplication::class)
class ProfileActivityTest {
    private val stub = ApiStubServer.start().apply {
        profiles.users[7] = ProfileEndpoints.User(7, "hanako", shopName = "Hanako's shop", followersCount = 3)
        items[1L] = ApiStubServer.Item(1L, 7, "Scarf", 1200, 1, "h1")
        items[2L] = ApiStubServer.Item(2L, 8, "Hat", 900, 1, "h2")
    }

    init {
        val client = OkHttpClient.Builder().addInterceptor(HeaderInterceptor("test", null)).build()
        val retrofit = Retrofit.Builder().baseUrl(stub.baseUrl)
            .addConverterFactory(ApiConverterFactory.getInstance()).client(client).build()
        (RuntimeEnvironment.getApplication() as ProfileTestApplication).apiService = retrofit.create(ApiService::class.java)
    }

    @After
    fun stop() = stub.stop()

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(condition())
    }

    @Test
    fun showsTheUserThatTheIntentNames() {
        // A tap on a user opens the profile through the intent factory.
        val intent = ProfileActivity.IntentFactory.createIntent(RuntimeEnvironment.getApplication(), 7)
        val activity = Robolectric.buildActivity(ProfileActivity::class.java, intent).setup().get()
        waitFor { activity.viewModel.profile != null }

        assertEquals("hanako", activity.title)
        val profile = activity.viewModel.profile!!
        assertEquals("Hanako's shop", profile.shopName)
        assertEquals(3, profile.follow.followerNum)
        assertEquals(1, profile.itemsCount)
    }

    @Test
    fun theUserLinkOpensThatUsersProfile() {
        val intent = UserIntentFactory(RuntimeEnvironment.getApplication())(Uri.parse("fril://user/7"))
        val activity = Robolectric.buildActivity(ProfileActivity::class.java, intent).setup().get()
        waitFor { activity.viewModel.profile != null }

        assertEquals("hanako", activity.title)
    }
}
