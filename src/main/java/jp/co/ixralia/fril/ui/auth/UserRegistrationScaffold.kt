package jp.co.ixralia.fril.ui.auth

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.auth.ui.BackPressAction
import app.auth.ui.SignUpRoute

/** General shell of [UserRegistrationActivity]. */
@Composable
internal fun UserRegistrationScaffold(activity: UserRegistrationActivity) {
    Surface(
        color = MaterialTheme.colors.background,
    ) {
        // Keyed on the activity so the same BackPressAction survives recomposition and is rebuilt
        // only when a different activity is passed.
        val backPressAction = remember(activity) { BackPressAction(activity) }
        // Screen events go straight to the activity's onEvent; the view model is the activity's,
        // and the debug menu stays hidden.
        SignUpRoute(
            navigateUp = { backPressAction.invoke() },
            onEvent = activity::onEvent,
            enabled = false,
        )
    }
}
