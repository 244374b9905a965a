/*
 * Loads the inquiry types, fills the input with the form template of the type whose id matches
 * requestedTypeId, and stores that type on the activity. A missing match or a failed fetch shows
 * an error and finishes the activity, so the screen does not stay open without a type.
 */
package app.inquiry

import app.common2.ErrorMessages
import logging.Logger
import jp.co.ixralia.fril.ui.setting.PostInquiryActivity

internal class InquiryTypesLoader(
    private val activity: PostInquiryActivity
) {
    suspend fun load() {
        val result = activity.inquiryTypesRepository.fetchInquiryTypes()
        result.onSuccess {
            activity.showLoading(true)
            val inquiryTypedId = activity.requestedTypeId.value
            val inquiryType = it.inquiryTypes.firstOrNull { inquiryType ->
                inquiryType.id == inquiryTypedId
            }
            if (inquiryType != null) {
                with(activity.binding.inputField) { setText(inquiryType.form.orEmpty()) }
                activity.inquiryType = inquiryType
            } else {
                ErrorMessages.showError(activity, IllegalStateException())
                activity.finish()
            }
        }
        result.onFailure {
            Logger.error(it)
            ErrorMessages.showError(activity, it)
            activity.finish()
        }
    }
}
