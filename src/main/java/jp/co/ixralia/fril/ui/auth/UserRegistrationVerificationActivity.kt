/*
 * Hosts the registration verification scaffold and carries out the screen events that need the
 * activity: hiding the keyboard, opening web pages, opening the required-profile editor prefilled
 * from fetched information, and returning to the main screen with a kept URI. The injected
 * RoutePreferenceUpdater is read by FetchRegistrationRouteLambda, which turns its URI into a
 * RetainUri event. The profile editor is started through editProfileLauncher, whose result goes to
 * a VerificationResultListener made with this activity.
 */
package jp.co.ixralia.fril.ui.auth

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import app.auth.ui.HiltActivityBaseVariant
import app.auth.ui.VerificationResultListener
import app.items3.DateValue
import app.messaging.resolve
import registration.RoutePreferenceUpdater
import app.theme.FrilTheme
import app.util.KeyboardUtil
import java.util.Calendar
import javax.inject.Inject
import jp.co.ixralia.fril.ui.settings.EditRequiredProfileActivity
import jp.co.ixralia.fril.ui.start.MainActivity
import jp.co.ixralia.fril.ui.webview.WebViewActivity

class UserRegistrationVerificationActivity : HiltActivityBaseVariant() {
    /**
     * Field-injected; reading it before injection has happened throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var registrationRouteRepository: RoutePreferenceUpdater

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            FrilTheme.ThemedContent {
                VerificationScaffold(this@UserRegistrationVerificationActivity)
            }
        }
    }

    fun handleEvent(event: UserRegistrationVerificationScreenEvent) {
        when (event) {
            UserRegistrationVerificationScreenEvent.CloseKeyboard -> {
                // Passes the currently focused view, which is null when no view has focus.
                KeyboardUtil.hideKeyboard(this, currentFocus)
            }
            is UserRegistrationVerificationScreenEvent.OpenUrl -> {
                startActivity(
                    WebViewActivity.IntentFactory.createIntent(
                        this,
                        event.url,
                        event.title.resolve(this),
                    )
                )
            }
            is UserRegistrationVerificationScreenEvent.ShowInformation -> {
                val information = event.information
                // Missing text fields become empty strings, prefecture is passed through
                // unchanged, and birthday stays null when the information has none.
                val requiredProfile = DateValue(
                    lastName = information.deliveryInformation.lastName.orEmpty(),
                    firstName = information.deliveryInformation.firstName.orEmpty(),
                    kanaLastName = information.deliveryInformation.kanaLastName.orEmpty(),
                    kanaFirstName = information.deliveryInformation.kanaFirstName.orEmpty(),
                    tell = event.information.phoneNumber.orEmpty(),
                    birthday = information.birthday?.let {
                        // Calendar.getInstance uses the device's default time zone, so the date
                        // parts follow local time.
                        val calendar = Calendar.getInstance().apply { time = it }
                        DateValue.DateParts(
                            calendar.get(Calendar.YEAR),
                            calendar.get(Calendar.MONTH) + 1,
                            calendar.get(Calendar.DAY_OF_MONTH)
                        )
                    },
                    zipCode = information.deliveryInformation.zipCode.orEmpty(),
                    prefecture = information.deliveryInformation.prefecture,
                    cities = information.deliveryInformation.cities.orEmpty(),
                    address1 = information.deliveryInformation.address1.orEmpty(),
                    address2 = information.deliveryInformation.address2.orEmpty(),
                )
                Intent(this, EditRequiredProfileActivity::class.java).apply {
                    putExtra("should_show_guide", true)
                    putExtra("required_profile", requiredProfile)
                }.run {
                    // Started for a result so that the editor's outcome reaches the listener
                    // behind editProfileLauncher.
                    editProfileLauncher.launch(this)
                }
            }
            // Handled on the screen itself (ObserveEventsEffect); they never reach the activity.
            is UserRegistrationVerificationScreenEvent.StartIntent,
            is UserRegistrationVerificationScreenEvent.RequestPinCode -> Unit
            is UserRegistrationVerificationScreenEvent.RetainUri -> {
                // RESULT_OK is set before finish so that the caller receives it. finish only
                // schedules the close, so the following startActivity still opens the main screen
                // with the kept URI as its data.
                setResult(Activity.RESULT_OK)
                val intent = MainActivity.newIntent(this, null).setData(Uri.parse(event.retainUri))
                finish()
                startActivity(intent)
            }
        }
    }

    /**
     * Registered as a property initializer so that it exists before the activity reaches STARTED,
     * as the Activity Result API requires.
     */
    private val editProfileLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        VerificationResultListener(this)
    )
}
