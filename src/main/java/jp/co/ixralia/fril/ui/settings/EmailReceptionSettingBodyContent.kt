/*
 * Renders the email reception settings screen and turns each event it passes to onEvent into an
 * action on the hosting activity: a toast, a browser view of a URL, an in-app web page for login
 * info, or closing the screen. Navigating up also finishes the activity.
 */
package jp.co.ixralia.fril.ui.settings

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import jp.co.ixralia.fril.ui.webview.WebViewActivity
import app.messaging.resolve
import app.settings.compose.SettingsScreen
import toast.showToast

@Composable
fun EmailReceptionSettingBodyContent(activity: EmailReceptionSettingActivity) {
    SettingsScreen(
        navigateUp = { activity.finish() },
        onEvent = { event ->
            when (event) {
                is EmailReceptionSettingScreenEvent.ShowToast -> {
                    showToast(activity, event.message.resolve(activity))
                }

                is EmailReceptionSettingScreenEvent.OpenUrl -> {
                    // The URL is a string resource, resolved against the activity before parsing;
                    // ACTION_VIEW lets the system pick the app that opens it.
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(event.url.resolve(activity))))
                }

                EmailReceptionSettingScreenEvent.OpenLoginInfo -> {
                    activity.startActivity(
                        WebViewActivity.IntentFactory.createIntent(
                            context = activity,
                            initialUrl = Uri.parse(activity.settingRepository.getServerEnv().hostEnv.webBaseUrl)
                                .buildUpon()
                                .path("/users/edit")
                                .toString(),
                            title = activity.getString(2131953491),
                        ),
                    )
                }

                EmailReceptionSettingScreenEvent.Exit -> {
                    activity.finish()
                }
            }
        },
    )
}
