package app.feed4

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun LazyItemScope.RetryContent(
    onClick: () -> Unit,
) {
    // Passes the retry click, with the default modifier.
    OrderSettingButton(
        onClick,
        Modifier
    )
}
