package jp.co.ixralia.fril.ui.auth

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import app.auth.ui.AuthScreenContent
import app.auth.ui.BaseRegistrationActivity
import app.auth.ui.HandleIntentAction
import app.auth.ui.LaunchIntentAction
import app.auth.ui.RegistrationResultListener
import app.auth2.ScreenType
import app.messaging.resolve
import app.store.StoreUtils
import app.theme.FrilTheme
import jp.co.ixralia.fril.ui.start.MainActivity
import jp.co.ixralia.fril.ui.webview.WebViewActivity
import jp.co.ixralia.fril.ui.verification.OtpVerificationActivity
import kotlinx.coroutines.launch

class StartRegistrationActivity : BaseRegistrationActivity() {
    val viewModel: AuthUiState by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            FrilTheme.ThemedContent {
                Surface(
                    color = MaterialTheme.colors.background,
                ) {
                    AuthScreenContent.AuthScreen(::onEvent, null, viewModel)
                }
            }
        }

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // The result code 1 is set only on Android 13 or later; on older versions the
                // caller receives the default result.
                if (StoreUtils.isAndroid13OrLater) {
                    setResult(1)
                }
                finish()
            }
        })
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        lifecycleScope.launch {
            // Waits until the activity is at least STARTED, so a new intent delivered while
            // stopped is handled only once the screen is visible again.
            withStarted {
                app.auth.ui.HandleIntentAction(intent)
            }
        }
    }

    /**
     * Registered as a property initializer so it is created before the activity reaches STARTED,
     * which the Activity Result API requires.
     */
    private val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        RegistrationResultListener(this)
    )

    private fun onEvent(event: StartRegistrationScreenEvent) {
        when (event) {
            // Same exit path as the back press, so closing and pressing back report the same
            // result to the caller.
            StartRegistrationScreenEvent.Close -> {
                if (StoreUtils.isAndroid13OrLater) {
                    setResult(1)
                }
                finish()
            }

            StartRegistrationScreenEvent.StartRegistration -> {
                // Relaunches this same activity; the new intent is delivered through onNewIntent
                // when an existing instance is reused.
                val intent = Intent(this, StartRegistrationActivity::class.java)
                app.auth.ui.LaunchIntentAction(this, intent)
            }

            is StartRegistrationScreenEvent.OpenUrl -> {
                startActivity(
                    WebViewActivity.IntentFactory.createIntent(
                        this,
                        event.url,
                        event.title.resolve(this),
                    )
                )
            }

            is StartRegistrationScreenEvent.UserRegistration -> {
                startActivity(
                    UserRegistrationActivity.IntentFactory.createIntent(
                        this,
                        rakutenMemberInfo = event.memberInfo
                    )
                )
            }

            is StartRegistrationScreenEvent.OtpVerification -> {
                // Launched for a result so that RegistrationResultListener receives the outcome of
                // OTP verification.
                val intent = OtpVerificationActivity.IntentFactory.create(
                    this,
                    params = event.params
                )
                activityResultLauncher.launch(intent)
            }

            is StartRegistrationScreenEvent.MainScreen -> {
                // Finishes after starting the main screen, so back from there does not return to
                // registration.
                startActivity(MainActivity.newIntent(this, event.route))
                finish()
            }
        }
    }

    companion object IntentFactory {
        fun createIntent(context: Context, route: ScreenType): Intent {
            return createIntentWithUri(context, route, uri = null)
        }

        /**
         * The "uri" extra is added only when non-null, so readers must treat a missing extra as no
         * URI.
         */
        fun createIntentWithUri(context: Context, route: ScreenType, uri: String?): Intent {
            val intent = Intent(
                context,
                StartRegistrationActivity::class.java
            )

            intent.putExtra("route", route)
            uri?.let {
                intent.putExtra("uri", it)
            }

            return intent
        }
    }
}
