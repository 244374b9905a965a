/*
 * Wraps the edit-profile screen content in a Surface painted with the theme's background color and
 * passes the activity through unchanged.
 */
package jp.co.ixralia.fril.ui.profile.editprofile

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

@Composable
public fun EditProfileScaffoldContent(activity: EditProfileActivity) {
    val containerColor = MaterialTheme.colors.background

    val content = @Composable {
        EditProfileScreenContent(activity = activity)
    }

    Surface(
        color = containerColor,
        content = content
    )
}
