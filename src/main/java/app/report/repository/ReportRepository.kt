/*
 * Wraps the report endpoints of ApiService so that each call returns a Result instead of throwing.
 * It also converts the comment report types response into the Serializable ReportCommentType
 * model. Every method rethrows CancellationException from onFailure, so coroutine cancellation
 * still propagates instead of being captured as a failure Result.
 */
package app.report.repository

import app.listing4.CodedLabel
import app.listing4.Report
import app.network.ApiService
import app.report.model.ReportCommentType
import java.util.concurrent.CancellationException
import jp.co.ixralia.fril.network.response.v3.CommentReportTypesResponse

class ReportRepository(private val frilService: ApiService) {

    suspend fun fetchReportTypes(): Result<ReportCommentType> = runCatching {
        val response = frilService.getCommentReportTypes()
        response.toReportCommentType()
    }.onFailure { if (it is CancellationException) throw it }

    suspend fun fetchItemTypes(): Result<List<CodedLabel>> = runCatching {
        frilService.getReportTypes().map { CodedLabel(it.id, it.name) }
    }.onFailure { if (it is CancellationException) throw it }

    /**
     * A null comment is sent as an empty string. A null type is passed through unchanged.
     */
    suspend fun submitComment(itemId: Long, type: Int?, comment: String?): Result<Unit> = runCatching<Unit> {
        frilService.reportComment(itemId, type, comment.orEmpty())
    }.onFailure { if (it is CancellationException) throw it }

    /**
     * As with submitComment, a null comment becomes an empty string. The id and type are unwrapped
     * to their raw value and code.
     */
    suspend fun submitReport(report: Report): Result<Unit> = runCatching<Unit> {
        frilService.reportItem(report.itemId.value, report.type.code, report.comment.orEmpty())
    }.onFailure { if (it is CancellationException) throw it }
}

/**
 * Uses mapTo(ArrayList()) at both levels to build the ArrayList fields the Serializable model
 * declares.
 */
private fun CommentReportTypesResponse.toReportCommentType(): ReportCommentType {
    val isResult = this.isResult
    val reportTypeGroups = this.reportTypeGroups.mapTo(ArrayList()) { reportTypeGroup ->
        ReportCommentType.ReportTypeGroup(
            name = reportTypeGroup.name,
            reportTypes = reportTypeGroup.reportTypes.mapTo(ArrayList()) { reportType ->
                ReportCommentType.ReportType(
                    reportType.id,
                    reportType.name
                )
            }
        )
    }
    return ReportCommentType(isResult, reportTypeGroups)
}
