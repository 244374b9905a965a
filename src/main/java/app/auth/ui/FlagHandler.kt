/*
 * Kind 0 writes a Boolean value into the view model's isLoading state; any other kind ignores the
 * value and dismisses a ComposeDialog target.
 */
package app.auth.ui

import app.ui.ComposeDialog
import jp.co.ixralia.fril.ui.auth.RakutenMemberInfoViewModel

private class FlagHandler(
    private val kind: Int,
    private val target: Any
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> { (target as RakutenMemberInfoViewModel).isLoading.value = value as Boolean }
            else -> (target as ComposeDialog).onDismissRequest()
        }
    }
}
