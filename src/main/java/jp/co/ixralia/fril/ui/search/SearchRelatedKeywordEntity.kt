package jp.co.ixralia.fril.ui.search

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The related keyword a search was started from, passed to the keyword search screen. */
@Parcelize
data class SearchRelatedKeywordEntity(
    val enabled: Boolean,
    val id: Int,
    val query: String?,
) : Parcelable
