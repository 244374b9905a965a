/*
 * Serializable model of the comment report options: a result flag plus named groups, each listing
 * report types by id and name.
 */
package app.report.model

import java.io.Serializable

data class ReportCommentType(
    val isResult: Boolean,
    val reportTypeGroups: ArrayList<ReportTypeGroup>,
) : Serializable {

    data class ReportTypeGroup(
        val name: String?,
        val reportTypes: ArrayList<ReportType>,
    ) : Serializable

    data class ReportType(
        val id: Int,
        val name: String?,
    ) : Serializable
}
