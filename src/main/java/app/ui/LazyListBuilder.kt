/*
 * Fills a lazy list with one row per PrefectureOption entry. Each entry becomes a PrefectureInfo
 * built with the context, and ListItemContent draws each row along with the click callback.
 */
package app.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import app.listing4.PrefectureInfo
import app.listing4.PrefectureInfo.PrefectureOption

/**
 * LazyColumn の内容。
 * [PrefectureOption.entries] を [PrefectureInfo] に変換し、1 件ずつ項目として表示する。
 */
class LazyListBuilder(
    private val context: Context,
    private val onItemClick: (PrefectureInfo) -> Unit
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        // The list is rebuilt every time the builder runs, in enum declaration order.
        val prefectureInfos = PrefectureOption.entries.mapTo(ArrayList()) { opt -> PrefectureInfo(context, opt) }
        val totalCount = prefectureInfos.size
        val rowContent = ListItemContent(prefectureInfos, onItemClick)
        // With key = null the rows are identified by position, and every index uses the same row
        // content.
        lazyListScope.items(
            count = totalCount,
            key = null,
            contentType = ItemClickLambda(NullLambda, prefectureInfos),
            itemContent = { rowContent(this, it) }
        )
    }
}
