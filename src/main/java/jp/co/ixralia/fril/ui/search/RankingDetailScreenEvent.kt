/*
 * Events the ranking detail screen sends out; opening a URI is the only one.
 */
package jp.co.ixralia.fril.ui.search

import android.net.Uri

sealed interface RankingDetailScreenEvent {
    class OpenUri(val uri: Uri) : RankingDetailScreenEvent
}
