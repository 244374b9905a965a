/*
 * Pairs a result flag with the list of inquiries that was returned alongside it.
 */
package inquiry

data class InquiryGroups(
    val result: Boolean,
    val inquiries: ArrayList<Inquiry>
)
