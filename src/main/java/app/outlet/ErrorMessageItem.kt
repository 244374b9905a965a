/*
 * Shows a section header for a failed banner-list load. It has a retry action label that calls
 * onRetry, and isLoading sets the header's loading state.
 */
package app.outlet

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui2.sectionHeader
import jp.co.ixralia.fril.R

class ErrorMessageItem(
    private val isLoading: Boolean,
    private val onRetry: () -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {

        sectionHeader(
            stringResource(R.string.admin_error_banner_list),
            stringResource(R.string.action_retry),
            onRetry,
            isLoading = isLoading
        )
    }
}
