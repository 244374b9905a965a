/*
 * Wraps one inquiry with mutable tree fields, and children stays null until a list is assigned.
 */
package inquiry

import java.io.Serializable

class InquiryNode(
    val inquiry: Inquiry
) : Serializable {
    var depth: Int = 0
    var titleHierarchy: String = ""
    var rootInquiryTitle: String = ""
    var children: MutableList<InquiryNode>? = null
}
