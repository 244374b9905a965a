package app.additem

import androidx.compose.ui.unit.dp

/** Size of the completion page's app bar icons (`ComposableLambdas`); Material's standard icon size. */
internal val iconSizeM = 24.dp
