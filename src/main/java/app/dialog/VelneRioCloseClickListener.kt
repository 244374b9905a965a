/*
 * Records the popup's close button on the tracker with a false flag, then dismisses the dialog.
 */
package app.dialog

import android.view.View

class VelneRioCloseClickListener(private val fragment: VelneRioDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.eventTracker.trackCampaignPopupButton(fragment.popup.id, false)
        fragment.dismissAllowingStateLoss()
    }
}
