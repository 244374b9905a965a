/*
 * Editor notifications: a newly saved image path, or editor cleared.
 */
package app.pelmera.ui

sealed interface ImageEditEvent {
    data class NotifyImagesModified(val path: String) : ImageEditEvent
    object Cleared : ImageEditEvent
}
