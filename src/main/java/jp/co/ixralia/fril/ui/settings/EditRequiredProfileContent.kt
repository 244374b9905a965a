/*
 * Hosts the profile edit screen and sends each of its events to the activity's onEvent, remembered
 * per activity instance.
 */
package jp.co.ixralia.fril.ui.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.settings.compose.ProfileEditScreen

@Composable
fun EditRequiredProfileContent(activity: EditRequiredProfileActivity) {
    val onEvent = remember(activity) { activity::onEvent }

    ProfileEditScreen(onEvent = onEvent)
}
