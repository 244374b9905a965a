/*
 * One-shot events passed from the walkthrough view model to the screen and the activity.
 */
package jp.co.ixralia.fril.ui.walkthrough

sealed interface PhotoWalkthroughEvent {
    data object PermissionRequest : PhotoWalkthroughEvent
    class PermissionResult(val granted: Boolean) : PhotoWalkthroughEvent
}
