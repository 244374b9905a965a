/*
 * Builds the rows for one level of the help inquiry tree and turns a tapped row into a navigation
 * event for the screen. At construction it reads the node, an optional item and an optional seller
 * flag from the saved state. It may put a transaction row on top, then groups the node's sorted
 * children by inquiry type, adding a header per type followed by the rows the user's role may see,
 * each carrying an Action. The screen shows items and passes a tapped row's Action to
 * handleItemClickEvent, which sends the matching HelpAction on eventChannel. On resume the screen
 * is reported to analytics with its depth in the tree.
 */
package jp.co.ixralia.fril.ui.help

import analytics.GoogleAnalyticsTracker
import analytics.Screen
import android.app.Application
import android.net.Uri
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import app.common2.LifecycleAwareObserver
import app.common2.createDropOldestFlow
import app.support.help.InquiryGroupComparator
import inquiry.InquiryNode
import jp.co.ixralia.fril.R
import model.item.Item
import user.UserRegistry
import androidx.lifecycle.LifecycleOwner

class HelpInquiryViewModel(
    application: Application,
    private val userRegistry: UserRegistry,
    private val googleAnalyticsTracker: GoogleAnalyticsTracker,
    savedStateHandle: SavedStateHandle
) : AndroidViewModel(application), LifecycleAwareObserver {

    /**
     * A missing node makes requireNotNull throw IllegalArgumentException, so the view model cannot
     * be built without one; item and isSeller simply stay null when absent.
     */
    private val inquiryGroup: InquiryNode = requireNotNull(savedStateHandle.get<InquiryNode>(EXTRA_INQUIRY_GROUP))
    private val item: Item? = savedStateHandle.get<Item>(EXTRA_ITEM)
    private val isSeller: Boolean? = savedStateHandle.get<Boolean>(EXTRA_IS_SELLER)

    /**
     * Carries the HelpAction events made by handleItemClickEvent to whoever collects them on the
     * screen side.
     */
    internal val eventChannel = createDropOldestFlow<HelpAction>()

    /**
     * Filled once in init, in display order: the optional transaction row, then each section
     * header followed by its rows.
     */
    val items = SnapshotStateList<HelpEntry>()

    init {
        // The transaction row needs both values, and because it is added first it sits above every
        // section.
        if (item != null && isSeller != null) {
            items.add(HelpEntry.TransactionItem(item = item, isSeller = isSeller, false))
        }
        // Every child needs a non-null type or the !! throws; groupBy keeps keys in order of first
        // appearance in the sorted list, so sections follow the comparator's order and each group
        // keeps its sorted row order.
        inquiryGroup.children?.sortedWith(InquiryGroupComparator())?.groupBy { it.inquiry.type!! }
            ?.forEach { (typeId, inquiryGroup) ->
                // Inquiry types 1..4 map to their section titles; anything else falls back to the default one
                val typeTitle = when (typeId) {
                    1 -> InquiryType.DefaultType
                    2 -> InquiryType.ProductType
                    3 -> InquiryType.ShippingType
                    4 -> InquiryType.PaymentType
                    else -> InquiryType.DefaultType
                }
                // Only the product section gets the longer header with a sub-title and message;
                // every other type, unknown ones included, gets a plain header titled from the
                // type's string resource.
                when (typeTitle) {
                    is InquiryType.ProductType -> items.add(
                        HelpEntry.SectionWithDescription(
                            getString(typeTitle.typeId),
                            getString(R.string.help_category_product_sub_title),
                            getString(R.string.help_category_product_sub_message)
                        )
                    )
                    else -> items.add(HelpEntry.SectionHeader(getString(typeTitle.typeId)))
                }

                // Rows whose type is outside 1..4 are dropped here, so a group with such a type
                // ends up as a header with no rows under it.
                val inquiryGroupList = inquiryGroup.filter {
                    val type = it.inquiry.type!!
                    if (type !in 1..4) return@filter false

                    // 1: shown to buyers only, 2: shown to sellers only, otherwise shown to everyone
                    val transactionType = it.inquiry.transactionType
                    // With transactionType 1 or 2 and no seller flag, requireNotNull throws during
                    // construction; with isSeller = true, type-2 rows stay and type-1 rows are
                    // dropped.
                    when (transactionType) {
                        1 ->
                            !requireNotNull(isSeller) { "isSeller must not be null." }
                        2 ->
                            requireNotNull(isSeller) { "isSeller must not be null." }
                        else -> true
                    }
                }

                inquiryGroupList.forEach { inquiryNode ->
                    val title = inquiryNode.inquiry.title
                    val type = inquiryNode.inquiry.type!!
                    // The type picks the action: 1 opens the next level of the tree, 2 and 4 open
                    // the node's URL, 3 opens either a post-inquiry form or a URL; every URL case
                    // needs a non-null url or the !! throws.
                    val action = when (type) {
                        1 ->
                            Action.InquiryGroupAction(inquiryNode = inquiryNode)
                        // Type 2 asks the web view to handle the file chooser, and the same type
                        // gets the leading icon through showIcon below.
                        2 ->
                            Action.UrlAction(
                                url = inquiryNode.inquiry.url!!,
                                title = inquiryNode.inquiry.title,
                                handleWebViewFileChooser = true,
                            )
                        3 -> when (val inquiryTypeId = inquiryNode.inquiry.inquiryTypeId) {
                            null -> {
                                // With an item, its id is appended as the item_id query parameter:
                                // for item 42, a URL without a query gains ?item_id=42, and one
                                // that already has a query gains &item_id=42.
                                var inquiryUrl = inquiryNode.inquiry.url!!
                                item?.let {
                                    inquiryUrl =
                                        Uri.parse(inquiryUrl).buildUpon().appendQueryParameter("item_id", it.itemId.toString())
                                            .toString()
                                }
                                // This URL opens with web page history checking on and the alert
                                // check before closing off.
                                Action.UrlAction(url = inquiryUrl, checkWebPageHistory = true, checkWebViewAlertBeforeClose = false, title = inquiryNode.inquiry.title)
                            }
                            else -> Action.PostInquiryAction(typeId = inquiryTypeId)
                        }
                        4 ->
                            Action.UrlAction(url = inquiryNode.inquiry.url!!, title = inquiryNode.inquiry.title)
                        else -> error("Unexpected type $type")
                    }
                    items.add(
                        HelpEntry.ActionItem(
                            title = title,
                            showIcon = type == 2,
                            action = action
                        )
                    )
                }
            }
    }

    /**
     * Resolves string resources through the application context, since the view model holds no
     * activity.
     */
    private fun getString(id: Int): String = getApplication<Application>().getString(id)

    /** Turns a tapped row's action into the navigation that the screen performs. */
    fun handleItemClickEvent(action: Action) {
        // DismissAction returns early and sends nothing; OpenInquiry passes this screen's item and
        // seller flag down so the next level can build its own transaction row and role filter.
        val event = when (action) {
            is Action.InquiryGroupAction -> HelpAction.OpenInquiry(action.inquiryNode, item, isSeller)
            is Action.UrlAction -> HelpAction.OpenUrl(
                action.url,
                action.title,
                action.checkWebPageHistory,
                action.checkWebViewAlertBeforeClose,
                action.handleWebViewFileChooser,
            )
            is Action.PostInquiryAction -> HelpAction.OpenPostInquiry(action.typeId)
            Action.DismissAction -> return
        }
        // The result of trySend is not checked.
        eventChannel.trySend(event)
    }

    override fun onPauseEvent() {}

    override fun onStart() {}

    override fun onResume(owner: LifecycleOwner) = LifecycleAwareObserver.LifecycleDispatcher.dispatchOnResume(this, owner)
    override fun onResume() {
        // The level reported is one more than the node's depth, so a node at depth 0 is reported
        // as level 1.
        googleAnalyticsTracker.trackScreen(
            Screen.InquiryLevel(
                inquiryGroup.depth + 1,
                userId = userRegistry.getUserId(),
                rootInquiryTitle = inquiryGroup.rootInquiryTitle,
                inquiryHierarchy = inquiryGroup.titleHierarchy,
                item = item
            )
        )
    }

    /**
     * typeId holds the string resource id of the section title, not the inquiry type number used
     * in init.
     */
    sealed class InquiryType(val typeId: Int) {
        object DefaultType : InquiryType(R.string.help_type_unknown)
        object ProductType : InquiryType(R.string.help_type_product)
        object ShippingType : InquiryType(R.string.help_type_shipping)
        object PaymentType : InquiryType(R.string.help_type_payment)
    }

    /**
     * Navigation events the screen receives from eventChannel, one per handled tap.
     */
    sealed interface HelpAction {
        data class OpenInquiry(val inquiryGroup: InquiryNode, val item: Item?, val isSeller: Boolean?) : HelpAction

        data class OpenUrl(
            val url: String,
            val title: String?,
            val checkWebPageHistory: Boolean,
            val checkWebViewAlertBeforeClose: Boolean,
            val handleWebViewFileChooser: Boolean,
        ) : HelpAction

        data class OpenPostInquiry(val typeId: Int) : HelpAction
    }

    /**
     * Keys read from SavedStateHandle at construction; only the inquiry group key is required.
     */
    companion object {
        private const val EXTRA_INQUIRY_GROUP = "inquiryGroup"
        private const val EXTRA_ITEM = "item"
        private const val EXTRA_IS_SELLER = "isSeller"
    }
}
