package app.support.inquiry

import app.network.ApiService
import inquiry.InquiryTypes
import java.util.concurrent.CancellationException
import jp.co.ixralia.fril.network.response.v3.InquiryTypesResponse

/**
 * Repository for inquiry type options.
 */
class InquiryTypesRepository(private val service: ApiService) {

    /** Maps the API response to the domain model. */
    private fun InquiryTypesResponse.toModel(): InquiryTypes {
        // Type order and count follow the response exactly; no filtering or deduplication happens
        // here.
        return InquiryTypes(
            inquiryTypes = ArrayList(inquiryTypes.map { type ->
                InquiryTypes.InquiryType(
                    id = type.id,
                    name = type.name,
                    form = type.form
                )
            }),
            result = result
        )
    }

    /** Fetches remote inquiry types data and returns a typed result; cancellation is rethrown. */
    suspend fun fetchInquiryTypes(): Result<InquiryTypes> {
        // Cancellation is rethrown from onFailure so the caller's coroutine still stops; network
        // or mapping errors come back as Result.failure instead of throwing.
        return runCatching {
            service.getInquiryTypes().toModel()
        }.onFailure { if (it is CancellationException) throw it }
    }
}
