/*
 * Connects the verification view model to VerificationScreen by passing it the model's state
 * holder, a remembered navigate listener and an EventLateFee built from the same view model.
 */
package app.auth.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import jp.co.ixralia.fril.ui.auth.UserRegistrationVerificationViewModel

@Composable
internal fun AuthScreenContent(
    state: UserRegistrationVerificationViewModel,
    navigate: (ListingViewModel) -> Unit,
) {
    val navigateEvent = rememberSmartListener(action = navigate)
    // Rebuilt only when a different view model instance arrives.
    val navigate2 = remember(state) { EventLateFee(state) }
    VerificationScreen(
        stateHolder = state.stateHolder,
        navigate = navigateEvent,
        navigate1 = navigate2,
        null,
    )
}
