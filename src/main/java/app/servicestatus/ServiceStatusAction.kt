/*
 * Closed set of user actions from the service status screen, with a single retry case.
 */
package app.servicestatus

sealed interface ServiceStatusAction {
    object RetryAction : ServiceStatusAction
}
