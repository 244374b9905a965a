/*
 * Closed set of help actions: open a URL with web-view options, open an inquiry group, dismiss, or
 * post an inquiry by type id.
 */
package jp.co.ixralia.fril.ui.help

import inquiry.InquiryNode

sealed interface Action {
    data class UrlAction(
        val url: String,
        val title: String?,
        val checkWebPageHistory: Boolean = true,
        val checkWebViewAlertBeforeClose: Boolean = false,
        val handleWebViewFileChooser: Boolean = true,
        val useImplicitIntent: Boolean = false,
        val isHelp: Boolean = false
    ) : Action

    data class InquiryGroupAction(val inquiryNode: InquiryNode) : Action

    object DismissAction : Action

    data class PostInquiryAction(val typeId: Int) : Action
}
