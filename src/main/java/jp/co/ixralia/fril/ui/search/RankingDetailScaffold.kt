package jp.co.ixralia.fril.ui.search

import B0.D3_2
import B0.m0_2
import androidx.compose.runtime.Composable

@Composable
fun RankingDetailScaffold(activity: RankingDetailActivity) {
    // Wraps the content in a surface coloured from the current composition local value.
    D3_2.a(color = m0_2.a_5.current.a()) {
        RankingDetailContent(activity)
    }
}
