/*
 * Shows the user-registration Compose scaffold and routes its effects through
 * NavigationEventHandler. When a screen started through registrationResultLauncher returns OK,
 * this activity passes OK on to its own caller and finishes. IntentFactory builds the launch
 * intent carrying the member info under "rakuten_member_info".
 */
package jp.co.ixralia.fril.ui.auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import app.auth.ui.HiltActivityBase
import app.auth2.RakutenMemberInfo
import app.theme.FrilTheme
import kotlin.jvm.JvmStatic

class UserRegistrationActivity : HiltActivityBase() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            FrilTheme.ThemedContent {
                UserRegistrationScaffold(this@UserRegistrationActivity)
            }
        }
    }

    /**
     * Registered at construction, before the activity starts, as the Activity Result API requires.
     * A finished registration ends this screen with OK; other results leave it open.
     */
    internal val registrationResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * A new NavigationEventHandler is built for each effect and invoked at once with it.
     */
    internal fun onEvent(effect: UserRegistrationEffect) = NavigationEventHandler(this)(effect)

    object IntentFactory {
        // Lets Java callers call createIntent directly on IntentFactory without going through
        // INSTANCE.
        @JvmStatic
        fun createIntent(
            context: Context,
            rakutenMemberInfo: RakutenMemberInfo,
        ) = Intent(context, UserRegistrationActivity::class.java).apply {
            putExtra("rakuten_member_info", rakutenMemberInfo)
        }
    }
}
