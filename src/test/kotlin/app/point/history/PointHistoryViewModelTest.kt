/*
 * Runs the point history view model against a stub point endpoint, through a Retrofit service
 * built as in the app. It checks what a refused month leaves in the view model's state flows.
 * fetch() starts a request, then idles the main looper repeatedly until loading ends, so work
 * posted to the main thread can run. A ten-second deadline ends the wait if loading never clears.
 */
package app.point.history

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import app.api.HeaderInterceptor
import app.host.config.HostEnv
import app.host.config.HostType
import app.network.ApiConverterFactory
import app.network.ApiService
import mylist.repository.PointHistoryRepository
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import stubs.api.ApiStubServer
import stubs.api.PointEndpoints

@RunWith(RobolectricTestRunner::class)
class PointHistoryViewModelTest {
    private val stub = ApiStubServer.start().apply {
        // The stub has entries, so an empty monthData after the error comes from the refusal and
        // not from a lack of data.
        points.entries += PointEndpoints.Entry("購入", "ワンピース", "2024-03-05T10:00:00+0900", 0, 120)
        points.entries += PointEndpoints.Entry("キャンペーン", null, "2024-04-01T09:00:00+0900", 50, 0)
    }
    private val hostEnv = HostEnv(hostType = HostType.Local, apiBaseUrl = stub.baseUrl)

    // Built the way app.api.ApiClientFactory builds the service.
    private val viewModel = PointHistoryViewModel(
        RuntimeEnvironment.getApplication(),
        PointHistoryRepository(
            Retrofit.Builder().baseUrl(hostEnv.apiBaseUrl)
                .addConverterFactory(ApiConverterFactory.getInstance())
                .client(OkHttpClient.Builder().addInterceptor(HeaderInterceptor("test", null)).build())
                .build().create(ApiService::class.java)
        ),
    )

    @After
    fun stop() = stub.stop()

    private fun fetch(year: Int, month: Int) {
        viewModel.fetchPointHistory(year, month)
        // The deadline bounds the wait; when it passes, the asserts still run and report the state
        // as it stands.
        val deadline = System.currentTimeMillis() + 10_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            // The sleep gives the network thread time between idles, so the loop doesn't spin.
            Thread.sleep(20)
        } while (viewModel.state.isLoading.value && System.currentTimeMillis() < deadline)
    }

    @Test
    fun refusedRequestSetsTheErrorAndEndsLoading() {
        // Month 13 lies outside 1 to 12, and the stub refuses the request.
        fetch(2024, 13)
        assertFalse(viewModel.state.isLoading.value)
        assertTrue(viewModel.state.isError.value)
        // Some message text is set, whatever its wording.
        assertTrue(viewModel.state.errorMessage.value.isNotEmpty())
        // No month data is kept after the error.
        assertTrue(viewModel.state.monthData.value.isEmpty())
    }
}
