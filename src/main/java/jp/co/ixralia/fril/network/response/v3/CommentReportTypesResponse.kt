/*
 * Comment report categories from the server: a result flag plus named groups, each group holding
 * report types that pair an id with a name.
 */
package jp.co.ixralia.fril.network.response.v3

import com.google.gson.annotations.SerializedName as b_2

data class CommentReportTypesResponse(
    @b_2("result")
    val isResult: Boolean,
    @b_2("report_type_groups")
    val reportTypeGroups: List<ReportTypeGroupResponse> = emptyList()
) {
    /**
     * One named group; reportTypes defaults to an empty list in the constructor.
     */
    data class ReportTypeGroupResponse(
        @b_2("name")
        val name: String?,
        @b_2("report_types")
        val reportTypes: List<ReportTypeResponse> = emptyList()
    )

    /**
     * Single report type, pairing a numeric id with its name.
     */
    data class ReportTypeResponse(
        @b_2("id")
        val id: Int = 0,
        @b_2("name")
        val name: String?
    )
}
