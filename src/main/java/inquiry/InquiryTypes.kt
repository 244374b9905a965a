/*
 * Holds a result flag plus inquiry types that each have an id and an optional name and form; only
 * the nested type is Serializable.
 */
package inquiry

import java.io.Serializable

data class InquiryTypes(
    val result: Boolean,
    val inquiryTypes: ArrayList<InquiryType>
) {
    data class InquiryType(
            val id: Int,
            val name: String?,
            val form: String?
    ) : Serializable
}
