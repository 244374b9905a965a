/*
 * Hosts the Compose authentication screen and turns its AuthEvents into navigation: closing,
 * signing in, web pages, member registration, multi-factor verification and the return to the main
 * screen. Signing in relaunches this same activity, so the sign-in result arrives through
 * onNewIntent. That result is handed to the view model only once the lifecycle is at least
 * STARTED. An OK result from the verification screen makes the view model start registration.
 * IntentFactory builds the launch intent with a route extra and an optional uri extra.
 */
package jp.co.ixralia.fril.ui.auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.ui.Modifier
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import app.auth.ui.AuthScreen
import app.auth.ui.BaseRegistrationActivity
import app.auth2.ScreenType
import app.messaging.resolve
import app.store.StoreUtils
import app.theme.FrilTheme
import jp.co.ixralia.fril.ui.start.MainActivity
import jp.co.ixralia.fril.ui.webview.WebViewActivity
import jp.co.ixralia.fril.ui.verification.OtpVerificationActivity
import kotlinx.coroutines.launch

class StartRegistrationActivity : BaseRegistrationActivity() {
    /**
     * Obtained lazily through viewModels(), so the same instance survives configuration changes
     * and is also the one passed to AuthScreen.
     */
    val viewModel: AuthUiState by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            FrilTheme.ThemedContent {
                Surface(
                    color = MaterialTheme.colors.background,
                ) {
                    // onEvent is passed as a function reference, so every AuthEvent raised by the
                    // screen comes back to this activity.
                    AuthScreen(::onEvent, Modifier, viewModel)
                }
            }
        }

        // Tied to this activity's lifecycle and enabled from the start, so back runs the same
        // result-and-finish path as Dismiss instead of the default behaviour.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (StoreUtils.isAndroid13OrLater) {
                    // 1 equals Activity.RESULT_FIRST_USER, so the caller can tell this exit apart
                    // from RESULT_OK and RESULT_CANCELED.
                    setResult(1)
                }
                finish()
            }
        })
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        lifecycleScope.launch {
            // withStarted suspends until the lifecycle is at least STARTED, so a result is not
            // handled while the activity is stopped; the coroutine is cancelled if the activity is
            // destroyed first.
            withStarted {
                viewModel.handleSignInResult(intent)
            }
        }
    }

    /**
     * Registered as a property initializer so it is created before the activity reaches STARTED,
     * which the Activity Result API requires. A verified code has signed the user in, so the
     * registration goes on as after any sign-in.
     */
    private val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel.startRegistration()
        }
    }

    private fun onEvent(event: AuthEvent) {
        when (event) {
            // Dismiss and Finish share the back-press path: they set result 1 when
            // StoreUtils.isAndroid13OrLater is true, then finish.
            AuthEvent.Dismiss, AuthEvent.Finish -> {
                if (StoreUtils.isAndroid13OrLater) {
                    setResult(1)
                }
                finish()
            }

            AuthEvent.StartSignIn -> {
                // The sign-in returns to this same activity; the new intent is delivered through
                // onNewIntent when an existing instance is reused.
                val intent = Intent(this, StartRegistrationActivity::class.java)
                viewModel.signIn(this, intent)
            }

            is AuthEvent.ShowWebView -> {
                // The title is resolved against this context into display text before it is put
                // into the intent.
                startActivity(
                    WebViewActivity.IntentFactory.createIntent(
                        this,
                        event.url,
                        event.title.resolve(this),
                    )
                )
            }

            is AuthEvent.ShowRakutenMember -> {
                // Opens member registration with the member info carried by the event; this
                // activity stays on the back stack underneath it.
                startActivity(
                    UserRegistrationActivity.IntentFactory.createIntent(
                        this,
                        rakutenMemberInfo = event.rakutenMemberInfo
                    )
                )
            }

            is AuthEvent.ShowMfa -> {
                val intent = OtpVerificationActivity.IntentFactory.create(
                    this,
                    params = event.mfaRequirement
                )
                // Goes through the result launcher so that an OK result from verification
                // continues registration.
                activityResultLauncher.launch(intent)
            }

            is AuthEvent.ShowRetainUri -> {
                // Finishes after starting the main screen, so back from there does not return to
                // registration. The main screen opens on the page kept from before the sign-in.
                startActivity(MainActivity.newIntent(this, null).setData(Uri.parse(event.retainUri)))
                finish()
            }
        }
    }

    companion object IntentFactory {
        /**
         * Same as createIntentWithUri with a null uri, so the intent carries no uri extra at all.
         */
        fun createIntent(context: Context, route: ScreenType): Intent {
            return createIntentWithUri(context, route, uri = null)
        }

        fun createIntentWithUri(context: Context, route: ScreenType, uri: String?): Intent {
            val intent = Intent(
                context,
                StartRegistrationActivity::class.java
            )

            intent.putExtra("route", route)
            // The uri extra is left out rather than stored as null, so a reader must check whether
            // the key is present.
            uri?.let {
                intent.putExtra("uri", it)
            }

            return intent
        }
    }
}
