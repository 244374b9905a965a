/*
 * Reads the inquiry node passed in the hosting activity's intent.
 */
package app.support.help

import inquiry.InquiryNode
import jp.co.ixralia.fril.ui.help.InquiryActivity

class InquiryGroupExtractor(
    private val activity: InquiryActivity,
) : () -> InquiryNode {
    override fun invoke(): InquiryNode {
        val bundle = activity.intent
        // The cast throws if the extra is missing or not an InquiryNode.
        return bundle.getSerializableExtra("inquiryGroup") as InquiryNode
    }
}
