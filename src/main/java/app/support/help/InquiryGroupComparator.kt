/*
 * Orders inquiry nodes ascending by their inquiry's order value.
 */
package app.support.help

import inquiry.InquiryNode

class InquiryGroupComparator : Comparator<InquiryNode> {
    override fun compare(o1: InquiryNode, o2: InquiryNode): Int {
        return compareValues(o1.inquiry.order, o2.inquiry.order)
    }
}
