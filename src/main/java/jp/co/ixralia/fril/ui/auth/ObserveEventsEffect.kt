/*
 * Connects the view model's event channel to the UI. A coroutine tied to the composition reads the
 * channel as a flow and routes each event while the lifecycle is STARTED. PIN requests navigate to
 * a PIN route. Intent requests go to the result launcher, and all other events reach onEvent.
 */
package jp.co.ixralia.fril.ui.auth

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.EmptyCoroutineContext
import app.auth.ui.AuthRoute

@Composable
internal fun ObserveEventsEffect(
    viewModel: UserRegistrationVerificationViewModel,
    lifecycleOwner: LifecycleOwner,
    navigationController: NavHostController,
    context: Context,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    onEvent: (UserRegistrationVerificationScreenEvent) -> Unit,
) {
    // Keyed on Unit, this effect runs once per composition entry, so later recompositions with new
    // arguments keep the values captured first.
    LaunchedEffect(Unit) {
        // Receiving from the channel consumes each event, so an event handled here is not
        // delivered again when collection restarts.
        val events = viewModel.events.receiveAsFlow()

        // Events are collected only while the lifecycle is at least STARTED.
        launch(EmptyCoroutineContext) {
            lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                events.collect { event ->
                    when (event) {
                        is UserRegistrationVerificationScreenEvent.RequestPinCode -> when (event.pinType) {
                            // Only SMS also starts the SMS retriever, and it does so after
                            // navigating; PIN types other than SMS and voice are ignored.
                            AuthRoute.SMS -> {
                                navigationController.navigate("SMS_PIN")
                                viewModel.startSmsRetriever(context, lifecycleOwner)
                            }

                            AuthRoute.VOICE_MESSAGE -> {
                                navigationController.navigate("VOICE_PIN")
                            }

                            else -> {}
                        }

                        is UserRegistrationVerificationScreenEvent.StartIntent -> launcher.launch(event.intent)
                        else -> onEvent(event)
                    }
                }
            }
        }
    }
}
