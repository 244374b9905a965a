package jp.co.ixralia.fril.ui.verification

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import app.api.HeaderInterceptor
import app.auth2.VerificationRequestType
import app.component.AbstractInjector
import app.deeplink.handler.InquiryFormAdapter
import app.host.config.HostEnv
import app.host.config.ServerEnv
import app.host.config.ServerEnvHeaderProvider
import app.network.ApiConverterFactory
import app.network.ApiService
import app.sms.verification.SmsVerificationRepository
import app.verification.SmsVerificationInjector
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
import kotlinx.coroutines.flow.flowOf
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import retrofit2.Retrofit
import stubs.api.ApiStubServer

// Stands in for FrilApplication's component: its activity component injects the SMS verification
// screens' repository, built on the API service the way app.api.ApiClientFactory builds it.
class SmsVerificationTestApplication : Application(), GeneratedComponentManager<Any> {
    lateinit var smsVerificationRepository: SmsVerificationRepository

    private val serverEnv = object : ServerEnvHeaderProvider {
        override val value = ServerEnv("", HostEnv(webBaseUrl = "https://web.test"), "")
        override val flow = flowOf(value)
        override fun provideEnvHeaders() = hashMapOf<String, String>()
        override fun provideCanaryHeader() = hashMapOf<String, String>()
    }

    private val component = object : RetainedEntryPoint, GeneratedComponent {
        override fun retainedComponentBuilder() = object : ActivityRetainedComponentBuilder {
            override fun savedStateHandleHolder(holder: SavedStateHandleHolder) = this
            override fun build(): ActivityRetainedComponent = object : AbstractInjector(), ActivityRetainedComponent {
                private val lifecycle = RetainedLifecycleImpl()
                override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle = lifecycle
                override fun activityComponentBuilder() = object : ActivityComponentBuilder {
                    override fun activity(activity: Activity) = this
                    override fun build(): ActivityComponent = object : ActivityComponent, GeneratedComponent, SmsVerificationInjector {
                        override fun injectSmsVerification(activity: SmsVerificationActivity) {
                            activity.smsVerificationRepository = smsVerificationRepository
                            activity.serverEnvRepository = serverEnv
                        }

                        override fun injectSmsVerificationCode(activity: SmsVerificationCodeActivity) {
                            activity.inquiryFormAdapter = InquiryFormAdapter(serverEnv)
                        }
                    }
                }
            }
        }
    }

    override fun generatedComponent(): Any = component
}

@RunWith(RobolectricTestRunner::class)
@Config(application = SmsVerificationTestApplication::class)
class SmsVerificationActivityTest {
    private val stub = ApiStubServer.start()

    init {
        val client = OkHttpClient.Builder().addInterceptor(HeaderInterceptor("test", null)).build()
        val retrofit = Retrofit.Builder().baseUrl(stub.baseUrl)
            .addConverterFactory(ApiConverterFactory.getInstance()).client(client).build()
        (RuntimeEnvironment.getApplication() as SmsVerificationTestApplication).smsVerificationRepository =
            SmsVerificationRepository(retrofit.create(ApiService::class.java))
    }

    @After
    fun stop() = stub.stop()

    // The account settings open the screen with these extras (app.iterate.SettingsActionHandler).
    private fun open(): SmsVerificationActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), SmsVerificationActivity::class.java)
            .putExtra("request_type", VerificationRequestType.OTHER)
            .putExtra("task_root", false)
        return Robolectric.buildActivity(SmsVerificationActivity::class.java, intent).setup().get()
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(condition())
    }

    @Test
    fun sendsTheCodeBySmsAndOpensTheCodeScreenThenEndsWithItsResult() {
        val activity = open()
        activity.binding.inputField.setText("09012345678")
        activity.binding.primaryButton.performClick()

        waitFor { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val next = shadowOf(activity).nextStartedActivityForResult
        val sent = stub.smsVerification.sent.single()
        assertEquals("09012345678" to "sms", sent.phoneNumber to sent.method)
        assertEquals(SmsVerificationCodeActivity::class.java.name, next.intent.component?.className)
        assertEquals(sent.requestId, next.intent.getStringExtra("request_id"))
        assertEquals(VerificationRequestType.OTHER, next.intent.getSerializableExtra("request_type"))

        shadowOf(activity).receiveResult(next.intent, Activity.RESULT_OK, null)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun showsTheErrorAndStaysWhenTheNumberIsRefused() {
        val activity = open()
        activity.binding.inputField.setText("12")
        activity.binding.primaryButton.performClick()

        waitFor { ShadowAlertDialog.getLatestDialog() != null || ShadowAlertDialog.getLatestAlertDialog() != null }
        assertNull(shadowOf(activity).peekNextStartedActivityForResult())
        assertTrue(!activity.isFinishing && stub.smsVerification.sent.isEmpty())
        assertTrue(activity.binding.primaryButton.isEnabled)
    }
}
