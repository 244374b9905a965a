/*
 * Shows the notification settings screen and reacts to one-shot actions sent by its view model.
 * The view model is built from an injected factory plus a permission requester that holds this
 * activity. While the activity is started, actions are read from the view model's channel: an
 * error shows a toast and closes, an exit request opens the saved search conditions screen, and an
 * exit after a dialog opens the system notification settings for this app. On creation the
 * activity either reports disabled notifications or makes a one-time permission request, depending
 * on the version flag.
 */
package jp.co.ixralia.fril.ui.settings

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.notification.permission.NotificationPermissionRequester
import app.settings.compose.InjectableActivity
import app.settings.compose.SettingsResultHandler
import app.store.StoreUtils
import app.theme.AppTheme

class NotificationSettingActivity : InjectableActivity() {

    companion object {
        const val REQUEST_CODE = 0
    }

    /**
     * Created together with the activity and passed into the view model factory below.
     */
    val presenter: NotificationPermissionRequester = NotificationPermissionRequester(this)

    @Inject
    lateinit var viewModelFactory: NotificationSettingViewModel.Factory

    /**
     * The factory lambda runs on first access, so viewModelFactory must already be injected by
     * then, or reading the lateinit property throws.
     */
    val viewModel: NotificationSettingViewModel by viewModels { NotificationSettingViewModelFactory(viewModelFactory, presenter) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val actionChannel = viewModel.actionChannel
        // receiveAsFlow gives each action to a single collector, so an action is consumed once
        // rather than replayed to later collectors.
        val actionFlow = actionChannel.receiveAsFlow()
        lifecycleScope.launch {
            // Collection is cancelled when the activity drops below STARTED and restarts when it
            // returns, so no toasts or screen launches run in the background.
            lifecycle.repeatOnLifecycle(androidx.lifecycle.Lifecycle.State.STARTED) {
                actionFlow.collect { action ->
                    when (action) {
                        is NotificationSettingViewModel.Action.ExitWithError -> {
                            Toast.makeText(
                                this@NotificationSettingActivity,
                                action.message,
                                Toast.LENGTH_SHORT
                            ).show()
                            finish()
                        }

                        is NotificationSettingViewModel.Action.ExitRequested -> {
                            // This activity is not finished here, so it stays on the back stack
                            // under the opened screen.
                            startActivity(
                                Intent(
                                    this@NotificationSettingActivity,
                                    NotificationSavedSearchConditionsActivity::class.java
                                )
                            )
                        }

                        is NotificationSettingViewModel.Action.ExitAfterDialog -> {
                            // Opens the system notification settings of this app
                            val intent = Intent().also {
                                it.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                                it.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                                it.putExtra(
                                    "app_package",
                                    packageName
                                )
                                it.putExtra("app_uid", applicationInfo.uid)
                                // NEW_TASK lets the system settings screen open in its own task.
                                it.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            }
                            startActivity(intent)
                        }
                    }
                }
            }
        }
        setContent {
            AppTheme.ThemedContent {
                NotificationSettingsContent(this)
            }
        }
        // The view model receives this activity's lifecycle callbacks, so it must be a lifecycle
        // observer.
        lifecycle.addObserver(viewModel)
        // When the flag is false, no permission request is made; only the current enabled state is
        // read, and a disabled state is reported to the view model.
        if (!StoreUtils.isAndroid13OrLater) {
            val application = viewModel.getApplication<Application>()
            if (!NotificationManagerCompat.from(application).areNotificationsEnabled()) {
                // Launched in viewModelScope, so the call is tied to the view model rather than to
                // this activity instance; this check runs again on every onCreate.
                viewModel.viewModelScope.launch {
                    viewModel.onNotificationsDisabled()
                }
            }
        } else if (!viewModel.initialized) {
            viewModel.initialized = true
            // The callback is set before request so that the result is routed back to the view
            // model.
            viewModel.permissionHandler.callback = SettingsResultHandler(viewModel)
            viewModel.permissionHandler.request(false)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up button simply finishes this activity.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
