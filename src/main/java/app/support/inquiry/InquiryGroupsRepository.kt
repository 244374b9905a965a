/*
 * Fetches inquiry groups through ApiService and maps the response into InquiryGroups domain
 * objects, wrapping the outcome in a Result. The private toModel copies each inquiry field by
 * field and carries the response's result through unchanged.
 */
package app.support.inquiry

import app.network.ApiService
import inquiry.Inquiry
import inquiry.InquiryGroups
import java.util.concurrent.CancellationException
import jp.co.ixralia.fril.network.response.v3.InquiryGroupsResponse

/**
 * Repository for inquiry list/group data.
 */
class InquiryGroupsRepository(private val service: ApiService) {

    /** Maps the API response to the domain model. */
    private fun InquiryGroupsResponse.toModel(): InquiryGroups {
        // map plus ArrayList builds a fresh list, so the model never shares the response's list,
        // and an empty inquiries list gives an empty model list.
        return InquiryGroups(
            inquiries = ArrayList(inquiries.map { inquiry ->
                Inquiry(
                    type = inquiry.type,
                    id = inquiry.id,
                    parentId = inquiry.parentId,
                    title = inquiry.title,
                    url = inquiry.url,
                    loginRequired = inquiry.loginRequired,
                    additionalInfoType = inquiry.additionalInfoType,
                    transactionType = inquiry.transactionType,
                    inquiryTypeId = inquiry.inquiryTypeId
                )
            }),
            result = result
        )
    }

    /** Fetches remote inquiry groups data and returns a typed result; cancellation is rethrown. */
    suspend fun fetchInquiryGroups(inquiryTypeId: Int?): Result<InquiryGroups> {
        // runCatching turns network or mapping exceptions into Result.failure. onFailure rethrows
        // CancellationException, so coroutine cancellation still propagates instead of becoming a
        // failed Result.
        return runCatching {
            service.getInquiryGroups(inquiryTypeId).toModel()
        }.onFailure { if (it is CancellationException) throw it }
    }
}
