/*
 * Closed set of editor choices: dismiss, retry or save the image.
 */
package app.pelmera.ui

sealed interface ImageEditAction {
    object Dismiss : ImageEditAction
    object Retry : ImageEditAction
    object Save : ImageEditAction
}
