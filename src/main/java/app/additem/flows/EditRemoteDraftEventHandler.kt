/*
 * Reacts to remote-draft events on the edit-remote-draft screen. A loaded draft puts a listing
 * edit fragment of type EditRemoteDraft into the fragment container, unless the activity is
 * finishing or an edit or confirm fragment is already added. A toast event shows its resolved
 * message and then closes the activity.
 */
package app.additem.flows

import android.widget.Toast
import app.fragment.applyPrimaryAnimations
import app.imagepicker.ItemConfirmFragment
import app.imagepicker.ListingEditFragment
import app.listing2.ListingTitleType
import app.messaging.resolve
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.ui.additem.EditRemoteDraftActivity
import jp.co.ixralia.fril.ui.additem.RemoteDraftViewModel.DraftEvent

internal class EditRemoteDraftEventHandler(
    private val activity: EditRemoteDraftActivity
) : (DraftEvent) -> Unit {

    override fun invoke(event: DraftEvent) {
        when (event) {
            is DraftEvent.DraftLoaded -> {
                val draft = event.draft
                if (activity.isFinishing) return
                val fm = activity.supportFragmentManager
                // An edit fragment already registered under itemFragment is reused, and in that
                // case the newly loaded draft is not passed to it.
                val existing = fm.findFragmentByTag("itemFragment") as? ListingEditFragment
                val fragToShow = existing ?: ListingEditFragment.factory.newInstance(
                    actionType = ListingTitleType.EditRemoteDraft,
                    draft = draft
                )
                val tag = "itemFragment"
                val confirmFragment = fm.findFragmentByTag("itemConfirmFragment") as ItemConfirmFragment?
                if (!fragToShow.isAdded && (confirmFragment == null || !confirmFragment.isAdded)) {
                    fm.beginTransaction().apply {
                        applyPrimaryAnimations()
                        // No back-stack entry is added, so back does not undo this replace.
                        replace(R.id.fragment_container, fragToShow, tag)
                        commit()
                    }
                }
            }
            is DraftEvent.ShowToast -> {
                Toast.makeText(activity, event.errorMessage.resolve(activity), Toast.LENGTH_SHORT).show()
                activity.finish()
            }
        }
    }
}
