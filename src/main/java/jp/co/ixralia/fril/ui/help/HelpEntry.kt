/*
 * Defines the row kinds a help list shows: plain headers, described sections, transaction items,
 * action rows carrying an Action, dividers and a version row.
 */
package jp.co.ixralia.fril.ui.help

sealed interface HelpEntry {
    data class SectionHeader(
        val title: String
    ) : HelpEntry

    data class SectionWithDescription(
        val title: String,
        val descriptionTitle: String,
        val description: String
    ) : HelpEntry

    data class TransactionItem(
        val item: model.item.Item,
        val isSeller: Boolean = false,
        val selectable: Boolean = true
    ) : HelpEntry

    data class ActionItem(
        val title: String,
        val showIcon: Boolean = false,
        val action: Action
    ) : HelpEntry

    /**
     * Stateless, so one shared instance serves every divider row.
     */
    object HelpDivider : HelpEntry

    data class VersionInfo(
        val versionName: String = "8.38.0"
    ) : HelpEntry
}
