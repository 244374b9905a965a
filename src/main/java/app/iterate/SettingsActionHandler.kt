/*
 * Runs one of two jobs for a one-argument callback, chosen by the actionId fixed at construction.
 * Id 0 treats the input as an element index and the captured object as a SerialDescriptor, and
 * returns a "name: serialName" string. Any other id treats the input as a settings event and the
 * captured object as a SettingsActivity. It then opens the matching screen, web page, dialog or
 * progress indicator and returns Unit. The casts are not checked against the id, so a mismatched
 * pairing throws ClassCastException.
 */
package app.iterate

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import app.progress.ProgressDialogFragment
import app.settings.compose.LaunchClearCacheOnClick
import app.settings.compose.LaunchInitialLoadOnClick
import app.verification.SmsVerificationRequestType
import jp.co.ixralia.fril.ui.profile.JalleLixEditActivity
import jp.co.ixralia.fril.ui.profile.editprofile.EditProfileActivity
import jp.co.ixralia.fril.ui.settings.AccountSettingsViewModel
import jp.co.ixralia.fril.ui.settings.EditRequiredProfileActivity
import jp.co.ixralia.fril.ui.settings.EmailReceptionSettingActivity
import jp.co.ixralia.fril.ui.settings.NotificationSettingActivity
import jp.co.ixralia.fril.ui.settings.SettingsActivity
import jp.co.ixralia.fril.ui.verification.SmsVerificationActivity
import jp.co.ixralia.fril.ui.webview.WebViewActivity
import kotlinx.serialization.descriptors.SerialDescriptor

class SettingsActionHandler(private val actionId: Int, private val activity: Any) : (Any?) -> Any {
    override fun invoke(input: Any?): Any = when (actionId) {
        0 -> {
            // Example: input 1, with element 1 named "name" and its descriptor named "String",
            // yields "name: String". This matches the per-element text that
            // SerialDescriptor2.toString builds.
            val i = input as Int
            val descriptor = activity as SerialDescriptor
            descriptor.getElementName(i) + ": ${descriptor.getElementDescriptor(i).serialName}"
        }
        else -> {
            val event = input as AccountSettingsViewModel.Event
            val settingsActivity = activity as SettingsActivity
            when (event) {
                AccountSettingsViewModel.Event.OpenSmsVerification -> {
                    val intent = Intent(settingsActivity, SmsVerificationActivity::class.java)
                    // Passes request type OTHER and task_root false as extras. The screen is
                    // started through settingsActivity.launcher instead of startActivity, unlike
                    // the other screens here.
                    intent.putExtra("request_type", SmsVerificationRequestType.OTHER)
                    intent.putExtra("task_root", false)
                    settingsActivity.launcher.launch(intent)
                }
                AccountSettingsViewModel.Event.OpenEditRequiredProfile -> {
                    settingsActivity.startActivity(EditRequiredProfileActivity.createIntent(settingsActivity, false))
                }
                AccountSettingsViewModel.Event.OpenEditProfile -> {
                    settingsActivity.startActivity(Intent(settingsActivity, EditProfileActivity::class.java))
                }
                AccountSettingsViewModel.Event.OpenJalleLixEdit -> {
                    settingsActivity.startActivity(Intent(settingsActivity, JalleLixEditActivity::class.java))
                }
                AccountSettingsViewModel.Event.OpenPersonalInfoSetting -> {
                    val serverEnvRepository = settingsActivity.navigator
                    // path replaces any path already on the API base URL rather than appending to
                    // it. The from=user_settings query is then added after it.
                    val url = Uri.parse(serverEnvRepository.getServerEnv().hostEnv.apiBaseUrl).buildUpon()
                        .path("/v2/user_identity")
                        .appendQueryParameter("from", "user_settings").toString()
                    val title = settingsActivity.getString(2131953475)
                    settingsActivity.startActivity(WebViewActivity.createIntent(settingsActivity, url, title))
                }
                AccountSettingsViewModel.Event.OpenNotificationSetting -> {
                    settingsActivity.startActivity(Intent(settingsActivity, NotificationSettingActivity::class.java))
                }
                AccountSettingsViewModel.Event.OpenEmailReceptionSetting -> {
                    settingsActivity.startActivity(Intent(settingsActivity, EmailReceptionSettingActivity::class.java))
                }
                AccountSettingsViewModel.Event.OpenOpenEditLoginInfo -> {
                    val serverEnvRepository = settingsActivity.navigator
                    // Uses the web base URL, not the API base URL, and replaces its path without
                    // adding a query.
                    val url = Uri.parse(serverEnvRepository.getServerEnv().hostEnv.webBaseUrl).buildUpon()
                        .path("/users/edit").toString()
                    val title = settingsActivity.getString(2131953491)
                    settingsActivity.startActivity(WebViewActivity.createIntent(settingsActivity, url, title))
                }
                AccountSettingsViewModel.Event.OpenRakutenIdConnection -> {
                    // Unlike the other branches, this hands off to the view model, passing an
                    // intent back to SettingsActivity itself.
                    settingsActivity.viewModel.startCompletionFlow(
                        settingsActivity,
                        Intent(settingsActivity, SettingsActivity::class.java)
                    )
                }
                AccountSettingsViewModel.Event.OpenRakutenIdConnectionWebView -> {
                    val serverEnvRepository = settingsActivity.navigator
                    // Both query values are sent as strings: app is "true", and
                    // use_registration_form is always "false".
                    val url = Uri.parse(serverEnvRepository.getServerEnv().hostEnv.webBaseUrl).buildUpon()
                        .path("/acme/openid/connect")
                        .appendQueryParameter("app", "true")
                        .appendQueryParameter("use_registration_form", false.toString()).toString()
                    val title = settingsActivity.getString(2131953485)
                    settingsActivity.startActivity(WebViewActivity.createIntent(settingsActivity, url, title))
                }
                AccountSettingsViewModel.Event.OpenMyRakuten -> {
                    // Accessing the lateinit property fails early when it has not been injected yet.
                    settingsActivity.navigator
                    // Opens a fixed address rather than one built from the server environment, and
                    // passes no title, unlike the other web view branches.
                    settingsActivity.startActivity(
                        WebViewActivity.createIntent(settingsActivity, "https://my.acme.example/")
                    )
                }
                AccountSettingsViewModel.Event.OpenDialogToClearCaches -> {
                    // The negative button gets a null listener, so it only closes the dialog. Only
                    // the positive button runs LaunchClearCacheOnClick.
                    AlertDialog.Builder(settingsActivity).setTitle(2131953266).setMessage(2131953267)
                        .setPositiveButton(2131952690, LaunchClearCacheOnClick(settingsActivity))
                        .setNegativeButton(2131951798, null).show()
                }
                AccountSettingsViewModel.Event.OpenDialogToLogout -> {
                    // Shares the cancel button text resource with the cache dialog. Confirming
                    // runs LaunchInitialLoadOnClick with the activity.
                    AlertDialog.Builder(settingsActivity).setTitle(2131953272).setMessage(2131953273)
                        .setPositiveButton(2131953274, LaunchInitialLoadOnClick(settingsActivity))
                        .setNegativeButton(2131951798, null).show()
                }
                is AccountSettingsViewModel.Event.ShowProgress -> {
                    // The only event that carries data: its message is shown in the progress dialog.
                    ProgressDialogFragment.ProgressDialogHelper.showProgress(settingsActivity.supportFragmentManager, event.message)
                }
                AccountSettingsViewModel.Event.HideProgress -> {
                    // Uses the same supportFragmentManager as ShowProgress, which the helper needs
                    // in order to find the dialog it showed.
                    ProgressDialogFragment.ProgressDialogHelper.dismissProgress(settingsActivity.supportFragmentManager)
                }
            }
            // The inner when is used as a statement, so this branch returns Unit to satisfy the
            // Any return type.
            Unit
        }
    }
}
