/*
 * Serializable Gson model of inquiry settings: a result flag, an inquiry type id defaulting to 0,
 * and a nullable form URL.
 */
package jp.co.ixralia.fril.network.response.v3

import java.io.Serializable

import com.google.gson.annotations.SerializedName as JsonField

data class InquiryConfigurations(
    @JsonField("result") val result: Boolean,
    @JsonField("leave_request_inquiry_type_id") val leaveRequestInquiryTypeId: Int = 0,
    @JsonField("feature_request_form_url") val featureRequestFormUrl: String?
) : Serializable
