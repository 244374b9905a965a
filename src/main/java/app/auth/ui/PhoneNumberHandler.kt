package app.auth.ui

import app.auth2.RegisterFlag
import app.settings.compose.NameField
import jp.co.ixralia.fril.ui.auth.MemberInfoViewModel

// kind 0 stores the selected flag on the view model; any other kind forwards the digits of the entered phone number.
class PhoneNumberHandler(
    private val kind: Int,
    private val target: Any,
) : (Any?) -> Any {
    override fun invoke(it: Any?): Any {
        when (kind) {
            0 -> {
                val flag = it as RegisterFlag
                val viewModel = target as MemberInfoViewModel
                val state = viewModel.state
                // A copy with only registerFlag changed is assigned, so state observers are
                // notified.
                state.value = state.value.copy(registerFlag = flag)
                return Unit
            }
            else -> {
                // Keeps only digit characters, for example "090-1234-5678" becomes "09012345678";
                // empty or symbol-only input gives "".
                val digits = (it as String).filter { c -> c.isDigit() }
                (target as (NameField, String) -> Unit).invoke(NameField.PhoneNumber, digits)
                return Unit
            }
        }
    }
}
