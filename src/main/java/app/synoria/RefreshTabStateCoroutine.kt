/*
 * Runs the mail confirmation check and the user restriction check concurrently in the given scope.
 * It then replaces the tab's banners with a restriction banner and a mail confirmation banner
 * whose visibility follows the two results. A failed check counts as false through getOrDefault.
 */
package app.synoria

import app.notification.ui.NotificationBannerType
import app.notification.ui.NotificationCategory
import app.notification.ui.NotificationUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

public class RefreshTabStateCoroutine(
    private val viewModel: NotificationViewModel,
    private val tab: NotificationCategory,
) {

    public suspend fun run(scope: CoroutineScope) {
        val confirmationDeferred = scope.async {
            viewModel.confirmationRequiredChecker.isConfirmationRequired().getOrDefault(false)
        }

        val isUserRestricted = scope.async {
            viewModel.userRestrictionRepository.isUserRestricted().getOrDefault(false)
        }
        val result = awaitAll(confirmationDeferred, isUserRestricted)

        // awaitAll returns results in argument order, so index 0 is the confirmation result and
        // index 1 is the restriction result.
        val confirmation = result.getOrElse(0) { false }
        val restriction = result.getOrElse(1) { false }
        val banners = listOf(
            NotificationUiState.BannerContent(
                type = NotificationBannerType.USER_RESTRICTION,
                isVisible = restriction,
            ),
            NotificationUiState.BannerContent(
                type = NotificationBannerType.MAIL_CONFIRMATION,
                isVisible = confirmation,
            ),
        )

        // Only the banners change; the tab's notifications and flags are kept.
        viewModel.tabStates[tab.ordinal] = NotificationViewModel
            .tabStateOf(
                viewModel.tabStates,
                tab
            ).copy(
            banners = banners,
        )
    }
}
