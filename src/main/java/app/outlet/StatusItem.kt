package app.outlet

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jp.co.ixralia.fril.R
import app.ui2.sectionHeader

class StatusItem(private val isLoading: Boolean) {
    @Composable
    operator fun invoke(
        sectionHeader: LazyItemScope
    ) {
        // Loading header with no action label or handler; isLoading controls its loading state.
        sectionHeader(
            stringResource(R.string.admin_loading_banners),
            null,
            null,
            isLoading = isLoading
        )
    }
}
