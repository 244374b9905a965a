/*
 * Checks and normalizes ActionParameters: sanitize turns empty strings into null, so calling it
 * before isEmpty lets blank values count as absent.
 */
package app.location

object ActionParametersUtils {

    /**
     * True when the argument is null or all five fields are null; an empty string still counts as
     * present.
     */
    fun isEmpty(actionParameters: ActionParameters?): Boolean {
        return actionParameters?.actionDuration == null &&
                actionParameters?.actionId == null &&
                actionParameters?.additionalLog == null &&
                actionParameters?.actionType == null &&
                actionParameters?.actionLog == null
    }

    fun sanitize(actionParameters: ActionParameters?) {
        actionParameters?.apply {
            actionDuration = if (actionDuration.isNullOrEmpty()) null else actionDuration
            actionId = if (actionId.isNullOrEmpty()) null else actionId
            additionalLog = if (additionalLog.isNullOrEmpty()) null else additionalLog
            actionType = if (actionType.isNullOrEmpty()) null else actionType
            actionLog = if (actionLog.isNullOrEmpty()) null else actionLog
        }
    }
}
