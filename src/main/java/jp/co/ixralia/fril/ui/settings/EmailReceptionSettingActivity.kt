/*
 * Hosts the email reception settings screen in Compose. createIntent builds a plain explicit
 * intent with no extras, and onCreate renders EmailReceptionSettingScaffold inside the app theme.
 */
package jp.co.ixralia.fril.ui.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import app.host.config.ServerEnvHeaderProvider
import javax.inject.Inject
import app.settings.compose.InjectableActivityB
import app.theme.FrilTheme

class EmailReceptionSettingActivity : InjectableActivityB() {
    /**
     * Filled in by the activity component through Injector.inject rather than by a constructor.
     */
    @Inject
    lateinit var settingRepository: ServerEnvHeaderProvider

    /**
     * Entry point through which the activity component injects this activity.
     */
    interface Injector {
        fun inject(emailReceptionSettingActivity: EmailReceptionSettingActivity)
    }

    companion object EmailReceptionIntents {
        fun createIntent(context: Context): Intent =
            Intent(context, EmailReceptionSettingActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            FrilTheme.ThemedContent {
                // The activity itself is passed, so the scaffold can reach its public members such
                // as settingRepository.
                EmailReceptionSettingScaffold(
                    activity = this,
                    )
            }
        }
    }
}
