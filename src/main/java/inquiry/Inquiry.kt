/*
 * Serializable description of one inquiry option. Every field has a default, so an instance can be
 * created without arguments, and url, inquiryTypeId and order stay null unless they are set.
 */
package inquiry

import java.io.Serializable

data class Inquiry(
    val type: Int = 0,
    val id: Int = 0,
    val parentId: Int = 0,
    val title: String = "",
    val url: String? = null,
    val loginRequired: Boolean = false,
    val additionalInfoType: Int = 0,
    val transactionType: Int = 0,
    val inquiryTypeId: Int? = null,
    val order: Int? = null
) : Serializable
