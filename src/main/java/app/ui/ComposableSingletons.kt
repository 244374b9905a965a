/*
 * Holds two composable lambdas for loading states: a square spinner and a bold caption label. As
 * object properties, each lambda is created once and shared by every caller.
 */
package app.ui

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.FontSizes

/**
 * 読み込み表示用のコンポーザブルラムダを保持するシングルトン。
 */
object ComposableSingletons {

    /**
     * aspectRatio(1f) keeps the spinner square in whatever space the parent gives; its colour
     * follows the surrounding content colour and alpha.
     */
    val progressIndicator: @Composable () -> Unit = {
        CircularProgressIndicator(
            modifier = Modifier.aspectRatio(1f),
            color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current),
            strokeWidth = 2.dp
        )
    }

    /**
     * Text size comes from the app's caption font size.
     */
    val loadingLabel: @Composable () -> Unit = {
        Text(text = "Load", fontSize = FontSizes.captionSize, fontWeight = FontWeight.Bold)
    }
}
