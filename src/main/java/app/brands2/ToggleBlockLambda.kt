/*
 * Switches whether the profile's user is blocked by calling `owner.userBlockRepository` with
 * `owner.userId`. On success it flips `owner.isBlocking`, retitles the BLOCK entry in
 * `owner.actionsState`'s menu list and sends a `BlockUser` event carrying the new state. On
 * failure it logs the error and sends a `GeneralError` event instead, leaving the block state and
 * the menu as they were.
 */
package app.brands2

import jp.co.ixralia.fril.R
import logging.Logger
import profile.DropdownContent
import profile.ProfileMenuType

/**
 * ブロックアクション処理
 *
 * @param owner 状態保持オブジェクト
 */
internal class ToggleBlockLambda(private val owner: ShopProfileViewModel) {
    /**
     * ブロックアクション処理を行う
     */
    suspend operator fun invoke() {
        // 現在のブロック状態を保持
        val oldBlocking = owner.isBlocking
        // The request is chosen by the state before the call: when currently blocking,
        // `requestStatus` is used, otherwise `requestItem`.
        val result = if (oldBlocking) {
            owner.userBlockRepository.requestStatus(owner.userId)
        } else {
            owner.userBlockRepository.requestItem(owner.userId)
        }
        result.onSuccess {
            // ブロック状態をトグル処理
            owner.isBlocking = !owner.isBlocking

            // ドロップダウンメニュー項目タイトルはブロック状態により変化
            // リソースID
            val repId = if (owner.isBlocking) {
                // The title follows the already flipped state, so a user who is now blocked gets
                // the cancel text.
                R.string.profile_cancel_dropdown_blocking_menu_item_text
            } else {
                R.string.profile_dropdown_blocking_menu_item_text
            }
            // 現在ドロップダウンメニュー表示リスト
            val dropdownMenuList = owner.actionsState.value.listOfMenu.toMutableList()
            // リスト更新
            for (index in dropdownMenuList.indices) {
                val type = dropdownMenuList[index]
                // Only the first BLOCK entry is replaced; if the list has none, `actionsState` is
                // left unchanged but the `BlockUser` event is still sent.
                if (type.type == ProfileMenuType.BLOCK) {
                    // ブロック状態に対応するドロップダウンメニュータイトル取得
                    dropdownMenuList[index] = DropdownContent(
                        type = type.type,
                        titleResId = repId,
                        isVisible = type.isVisible,
                    )
                    // 状態取得
                    val currentState = owner.actionsState.value
                    // 状態更新
                    owner.actionsState.value = currentState.copy(listOfMenu = dropdownMenuList)
                    // Stops after the first match so the state is written at most once.
                    break
                }
            }
            // ユーザブロック状態変更アクション処理
            owner.sendAction(ShopProfileViewModel.ProfileEvent.BlockUser(owner.isBlocking))
        }.onFailure {
            // ログ出力
            Logger.e(it)
            // ユーザブロック状態変更エラーアクション処理
            owner.sendAction(ShopProfileViewModel.ProfileEvent.GeneralError(it))
        }
    }
}
