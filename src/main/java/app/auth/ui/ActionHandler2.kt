/*
 * Dispatches one input value by kind: kind 0 stores a String as inviteCode in the target view
 * model's information, and any other kind passes a Boolean to an (InputType, Boolean) callback
 * tagged PhoneNumber.
 */
package app.auth.ui

import app.settings.compose.InputType
import jp.co.ixralia.fril.ui.auth.RakutenMemberInfoViewModel

private class ActionHandler2(
    private val kind: Int,
    private val target: Any
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> { val viewModel = target as RakutenMemberInfoViewModel
                val ui = viewModel.uiState
                ui.information = ui.information.copy(inviteCode = value as String)
            }
            else -> (target as (InputType, Boolean) -> Unit).invoke(
                InputType.PhoneNumber, value as Boolean
            )
        }
    }
}
