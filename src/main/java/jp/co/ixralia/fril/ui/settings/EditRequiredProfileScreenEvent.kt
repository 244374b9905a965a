/*
 * Closed set of profile edit screen events: show a message, or finish returning a result code.
 */
package jp.co.ixralia.fril.ui.settings

import app.messaging.UiString

sealed interface EditRequiredProfileScreenEvent {
    class ShowMessage(val message: UiString): EditRequiredProfileScreenEvent
    class FinishWithResult(val resultCode: Int): EditRequiredProfileScreenEvent
}
