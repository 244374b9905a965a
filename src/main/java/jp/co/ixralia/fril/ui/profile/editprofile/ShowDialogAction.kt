/*
 * Posts a DialogState to dialogEvent. Its url is the current host environment's FAQ base url with
 * a fixed path appended, and its message is the disable_edit_shop_name_alert string.
 */
package jp.co.ixralia.fril.ui.profile.editprofile

import app.brands2.DetailsViewModel
import jp.co.ixralia.fril.R

class ShowDialogAction(private val receiver: DetailsViewModel) : Function0<Unit> {
    override fun invoke() {
        receiver.dialogEvent.postValue(
            DetailsViewModel.DialogState(
                url = receiver.serverEnvProvider.get().hostEnv.faqBaseUrl + "/6807",
                message = receiver.getString(R.string.disable_edit_shop_name_alert)
            )
        )
    }
}
