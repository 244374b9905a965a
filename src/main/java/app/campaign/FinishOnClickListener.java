/*
 * Closes a captured TelsaNoCampaignActivity when any dialog button is clicked, ignoring both the
 * dialog and which button was pressed.
 */
package app.campaign;

import android.content.DialogInterface;

import jp.co.ixralia.fril.ui.itemdetail.campaign.TelsaNoCampaignActivity;

public final class FinishOnClickListener implements DialogInterface.OnClickListener {
    public final TelsaNoCampaignActivity activity;

    /**
     * The activity is held for as long as the listener lives.
     */
    public FinishOnClickListener(TelsaNoCampaignActivity act) { this.activity = act; }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
