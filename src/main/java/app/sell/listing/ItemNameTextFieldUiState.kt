/*
 * Immutable state for the item-name field, in the same FormModel shape as the description field
 * but with item-name error strings.
 */
package app.sell.listing

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jp.co.ixralia.fril.R

/**
 * 入力値のバリデーション状態を表すデータモデル。各プロパティは、入力フィールドの各種状態を追跡します。
 *
 * @property isHighlighted [Boolean] UIのハイライト状態。
 * @property errorType [LayerTouchEndCall] エラーの種類。バリデーションの失敗原因を示す。
 * @property fieldValue [String] ユーザーが入力した実際の入力値。
 */
data class ItemNameTextFieldUiState(
    val isHighlighted: Boolean = false,
    val errorType: LayerTouchEndCall = LayerTouchEndCall.NONE,
    override val fieldValue: String = ""
) : FormModel {
    /**
     * errorTypeに基づいて、対応するエラーメッセージを返します。
     */
    @Composable
    override fun errorText(): String {
        // Must be called inside composition, because stringResource reads the current resources;
        // NONE yields an empty string, never null.
        return when (errorType) {
            LayerTouchEndCall.NONE -> ""
            // For example, errorType EMPTY with fieldValue "" shows the empty-name message, and
            // hasError() returns true; INVALID_LENGTH maps to its own message.
            LayerTouchEndCall.EMPTY -> stringResource(
                R.string.screen_booth_creation_sell_item_name_error_empty
            )

            LayerTouchEndCall.INVALID_LENGTH -> stringResource(
                R.string.screen_booth_creation_sell_item_name_error_invalid_length
            )
        }
    }

    /**
     * 現在の入力状態にエラーが存在するかを判定します。
     */
    override fun hasError(): Boolean = errorType != LayerTouchEndCall.NONE

    /**
     * 入力された実際の文字数を取得します。
     */
    override fun length(): Int = fieldValue.length
}
