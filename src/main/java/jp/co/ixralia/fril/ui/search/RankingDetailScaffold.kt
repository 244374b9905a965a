package jp.co.ixralia.fril.ui.search

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

@Composable
internal fun RankingDetailScaffold(activity: RankingDetailActivity) {
    // Wraps the content in a surface of the theme's background colour.
    Surface(color = MaterialTheme.colors.background) {
        RankingDetailContent(activity)
    }
}
