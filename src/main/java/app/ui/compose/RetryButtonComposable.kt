package app.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jp.co.ixralia.fril.R

// FrilRedOutlinedButton のコンテンツ
internal val RetryButtonComposable: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(id = R.string.retry))
}
