/*
 * Fills the help view model's item list in one pass. It first fetches the inquiry groups and links
 * each inquiry to its parent by id, forming a tree of InquiryNode. It then appends, in order,
 * how-to-use links, the top-level inquiries and other documentation links, ending with a version
 * row. The loading flag is set for the duration of the work. A failed fetch adds no entries; it
 * logs the error and emits a toast event.
 */
package jp.co.ixralia.fril.ui.help

import android.app.Application
import app.common2.ErrorMessages
import app.host.config.ServerEnv
import app.store.StoreUtils
import inquiry.InquiryNode
import jp.co.ixralia.fril.R
import logging.Logger

// Loads the help entries and the inquiry tree, showing the loading state meanwhile
internal suspend fun HelpViewModel.loadHelpItems() {
    // Set before the fetch so that the loading state covers the whole suspend call.
    loading.value = true

    // onSuccess and onFailure are chained on the fetch result, so exactly one of the two branches
    // below runs.
    inquiryRepository.fetchInquiryGroups(null).apply {
        onSuccess { inquiryGroups ->
            val inquiries = inquiryGroups.inquiries
            // Indexes every node built so far, so that later inquiries can find their parent by
            // id.
            val nodeByInquiryId = mutableMapOf<Int, InquiryNode>()
            val rootNodes = mutableListOf<InquiryNode>()

            // Parents are looked up only among inquiries already visited, so a parent has to come
            // before its children in this list to be linked.
            inquiries.forEach { inquiry ->
                val node = InquiryNode(inquiry)
                val title = inquiry.title
                val parentId = inquiry.parentId
                // A parent id of 0 marks a top-level inquiry
                if (parentId == 0) {
                    rootNodes.add(node)
                    node.rootInquiryTitle = title
                    node.titleHierarchy = title
                } else {
                    val parentNode = nodeByInquiryId[parentId]
                    // An inquiry whose parent is not found is left out of the tree, and so never
                    // appears on screen.
                    if (parentNode != null) {
                        var nodes = parentNode.children
                        // The children list is created on the first child, so a node with no
                        // children keeps a null list.
                        if (nodes == null) {
                            nodes = mutableListOf()
                            parentNode.children = nodes
                        }
                        // Adds the parent's depth plus one to the node's starting depth. For
                        // example, if nodes start at 0, a root stays at 0, its child gets 1 and a
                        // grandchild gets 2.
                        node.depth += parentNode.depth + 1
                        node.rootInquiryTitle = parentNode.rootInquiryTitle
                        // Builds a breadcrumb of the titles, for example "Orders" and then
                        // "Returns" gives "Orders>Returns".
                        node.titleHierarchy = parentNode.titleHierarchy + ">" + title
                        parentNode.children?.add(node)
                    }
                }
                // Indexed even when its parent was missing, so its own children still attach to
                // it, but that subtree is never reachable from the roots.
                nodeByInquiryId[inquiry.id] = node
            }
            // Entries are appended to items as it stands, after any entries it already holds.
            items.add(HelpEntry.SectionHeader(getApplication<Application>().getString(R.string.help_section_how_to_use)))

            items.add(HelpEntry.ActionItem(
                getApplication<Application>().getString(R.string.help_new_users_guide),
                action = Action.UrlAction(
                    serverEnvRepository.getServerEnv().hostEnv.faqBaseUrl + "/guide/first",
                    getApplication<Application>().getString(R.string.help_new_users_guide)
                )
            ))

            items.add(HelpEntry.ActionItem(
                getApplication<Application>().getString(R.string.help_about_fril),
                action = Action.UrlAction(
                    serverEnvRepository.getServerEnv().hostEnv.faqBaseUrl,
                    getApplication<Application>().getString(R.string.help_about_fril)
                )
            ))

            items.add(HelpEntry.ActionItem(
                getApplication<Application>().getString(R.string.help_notations),
                action = Action.UrlAction(
                    serverEnvRepository.getServerEnv().hostEnv.webBaseUrl + "/guide/manners",
                    getApplication<Application>().getString(R.string.help_notations)
                )
            ))

            items.add(HelpEntry.HelpDivider)

            items.add(HelpEntry.SectionHeader(getApplication<Application>().getString(R.string.help_section_inquiry_list)))
            // Only top-level inquiries become rows, and each row carries its whole node, so deeper
            // levels are reached through the node's children.
            val inquiryEntries = rootNodes.map { node ->
                HelpEntry.ActionItem(
                    node.inquiry.title,
                    action = Action.InquiryGroupAction(node)
                )
            }
            items.addAll(inquiryEntries)

            items.add(HelpEntry.HelpDivider)

            items.add(HelpEntry.SectionHeader(getApplication<Application>().getString(R.string.help_section_other_documentation)))

            items.add(HelpEntry.ActionItem(
                getApplication<Application>().getString(R.string.help_privacy_policy),
                action = Action.UrlAction(
                    serverEnvRepository.getServerEnv().hostEnv.webBaseUrl + "/info/policy",
                    getApplication<Application>().getString(R.string.help_privacy_policy)
                )
            ))

            items.add(HelpEntry.ActionItem(
                getApplication<Application>().getString(R.string.help_protect_personal_information),
                action = Action.UrlAction(
                    serverEnvRepository.getServerEnv().hostEnv.webBaseUrl + "/info/privacy",
                    getApplication<Application>().getString(R.string.help_protect_personal_information)
                )
            ))

            // Unlike the other links, this address is fixed and does not come from the server
            // environment.
            items.add(HelpEntry.ActionItem(
                getApplication<Application>().getString(R.string.help_trust_and_safety_policy),
                action = Action.UrlAction(
                    "https://corp.example/sustainability/human-rights/customer-harassment/",
                    getApplication<Application>().getString(R.string.help_trust_and_safety_policy)
                )
            ))

            items.add(HelpEntry.ActionItem(
                getApplication<Application>().getString(R.string.help_compliance),
                action = Action.UrlAction(
                    serverEnvRepository.getServerEnv().hostEnv.webBaseUrl + "/info/law",
                    getApplication<Application>().getString(R.string.help_compliance)
                )
            ))

            items.add(HelpEntry.ActionItem(
                getApplication<Application>().getString(R.string.help_used_goods_dealer_law),
                action = Action.UrlAction(
                    serverEnvRepository.getServerEnv().hostEnv.webBaseUrl + "/info/law/secondhand_dealer",
                    getApplication<Application>().getString(R.string.help_used_goods_dealer_law)
                )
            ))

            items.add(HelpEntry.ActionItem(
                getApplication<Application>().getString(R.string.help_handling_personal_information_external_transmission_settings),
                action = Action.UrlAction(
                    serverEnvRepository.getServerEnv().hostEnv.webBaseUrl + "/info/externaltrans",
                    getApplication<Application>().getString(R.string.help_handling_personal_information_external_transmission_settings)
                )
            ))

            // The licenses row carries DismissAction instead of a URL.
            items.add(HelpEntry.ActionItem(
                getApplication<Application>().getString(R.string.help_licenses),
                action = Action.DismissAction
            ))

            // Points to the store page for this app's package, with no title, and asks for an
            // implicit intent to open it.
            items.add(HelpEntry.ActionItem(
                getApplication<Application>().getString(R.string.help_write_review),
                action = Action.UrlAction(
                    StoreUtils.getStoreUrl("jp.co.ixralia.fril"),
                    null,
                    useImplicitIntent = true
                )
            ))

            // The version row always comes last in the list.
            items.add(HelpEntry.VersionInfo())

        }.onFailure { throwable ->
            Logger.error(throwable)
            // On failure, items is left unchanged and the user is shown the error text derived
            // from the throwable.
            events.send(
                HelpViewModel.HelpEvent.ShowToast(
                    message = ErrorMessages.getErrorText(getApplication(), throwable)
                )
            )
        }
    }

    // Runs after either branch, so the loading state ends whether the fetch succeeded or failed.
    loading.value = false
}
