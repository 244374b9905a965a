/*
 * Connects the view model's event stream to the screen. While the lifecycle is at least STARTED,
 * it collects events: a permission request opens the system permission dialog, and every other
 * event goes to the caller's callback.
 */
package jp.co.ixralia.fril.ui.walkthrough

import android.Manifest
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch

@Composable
fun PermissionEventObserver(
    viewModel: PhotoWalkthroughViewModel,
    lifecycleOwner: LifecycleOwner,
    permissionLauncher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
    onEvent: (PhotoWalkthroughEvent) -> Unit
) {
    // With a Unit key, the effect starts once when this composable enters composition. It keeps
    // the view model, launcher and callback it captured then, even if later recompositions pass
    // new ones.
    LaunchedEffect(Unit) {
        val events = viewModel.events
        launch {
            // Collection stops below STARTED and restarts on return, so no dialog is launched
            // while the screen is in the background.
            lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                events.collect {
                    when (it) {
                        PhotoWalkthroughEvent.PermissionRequest -> {
                            // Asking for both permissions lets the user grant either full image
                            // access or access to only selected photos.
                            permissionLauncher.launch(
                                arrayOf(
                                    Manifest.permission.READ_MEDIA_IMAGES,
                                    Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                                )
                            )
                        }

                        else -> {
                            onEvent(it)
                        }
                    }
                }
            }
        }
    }
}
