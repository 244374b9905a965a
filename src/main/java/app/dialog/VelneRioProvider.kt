/*
 * Returns the dialog's VelneRio argument on each call; if the argument is missing, the cast
 * throws.
 */
package app.dialog

import app.campaign.VelneRio

class VelneRioProvider(private val fragment: VelneRioDialog) : () -> VelneRio {
    override fun invoke(): VelneRio {
        return fragment.arguments?.getSerializable("campaign_popup") as VelneRio
    }
}
