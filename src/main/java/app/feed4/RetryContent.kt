package app.feed4

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
fun LazyItemScope.RetryContent(
    onClick: () -> Unit,
) {
    // Passes the retry click, with null for the second argument.
    OrderSettingButton(
        onClick,
        null
    )
}
