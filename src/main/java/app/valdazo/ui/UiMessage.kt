/*
 * Models message content as a sealed set of types. Each type carries a string resource id and
 * formats its own value into text using an Android context. The value is a date, a count, or a
 * ratio shown as a percent.
 */
package app.valdazo.ui

import android.content.Context
import androidx.annotation.StringRes
import util.toLocalDateTime
import java.text.NumberFormat
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale

/**
 * 動的コンテンツのソース定義。
 */

sealed class UiMessage(
    @StringRes val messageResId: Int,
) {
    abstract fun format(context: Context): String

    /** 日時コンテンツ */
    class DateMessage(val date: Date?) : UiMessage(2131953246) {
        /** コンテンツ表示テキストを取得 */
        override fun format(context: Context): String {
            val sdf = DateTimeFormatter.ofPattern(
                context.getString(2131953247), Locale.JAPANESE
            )
            // A null date gives an empty string rather than an error, and the pattern string comes
            // from a resource and is applied with the Japanese locale.
            return date?.toLocalDateTime()?.format(sdf) ?: ""
        }
    }

    /** 個数コンテンツ */
    class CountMessage(val count: Int) : UiMessage(2131953248) {
        /** コンテンツ表示テキストを取得 */
        override fun format(context: Context): String = context.getString(2131953249, count)
    }

    /** パーセントコンテンツ */
    class PercentMessage(val ratio: Float) :
        UiMessage(2131953251) {
        /** コンテンツ表示テキストを取得 */
        override fun format(context: Context): String = NumberFormat.getPercentInstance().format(ratio)
    }
}
