/*
 * Builds the rows of an inquiry screen from an inquiry group, an optional item and an optional
 * seller flag, all read from saved state. The init block sorts the group's children, groups them
 * by numeric type, and adds a section row for each group. It then filters each group's children by
 * type range and seller filter and turns each remaining child into a content row that holds a
 * group, text or link target. On resume it sends an analytics event that describes the group. The
 * Navigation types describe possible destinations.
 */
package jp.co.ixralia.fril.ui.help

import android.app.Application
import android.net.Uri
import androidx.annotation.StringRes
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import ar.LifecycleObserver
import cm.CoroutineScopeFactory
import d2.ItemList
import gt.GoogleAnalyticsEvent
import gt.GoogleAnalyticsTracker
import user.UserRegistry
import jp.co.ixralia.fril.R
import ls.InquiryGroup
import lw.InquiryOrderComparator
import ps.Item

class InquiryViewModel(
    application: Application,
    private val userRegistry: UserRegistry,
    private val googleAnalyticsTracker: GoogleAnalyticsTracker,
    savedStateHandle: SavedStateHandle
) : AndroidViewModel(application),
    LifecycleObserver {

    /**
     * The group is required, so construction fails with IllegalArgumentException when it is
     * missing from saved state.
     */
    val inquiryGroup: InquiryGroup = savedStateHandle.get<InquiryGroup?>("inquiryGroup")
            ?: throw IllegalArgumentException("Required value was null.")

    val item: Item? = savedStateHandle.get<Item?>("item")

    val isSeller: Boolean? = savedStateHandle.get<Boolean?>("isSeller")

    val scope = CoroutineScopeFactory.create()

    val items = ItemList<InquiryListItem>()

    init {
        // The header row needs both values, so it is skipped when either the item or the seller
        // flag is absent.
        if (item != null && isSeller != null) {
            items += InquiryListItem.ItemHeader(item = item, isSeller = isSeller, false)
        }
        // Sorting comes before groupBy, and groupBy keeps keys in order of first appearance, so
        // sections follow the sorted order of their first child. When children is null, the list
        // holds at most the header.
        inquiryGroup.children?.sortedWith(InquiryOrderComparator())?.groupBy { it.item.type }?.forEach {
            // Any unknown key gets the Item section title. Its children are then all dropped by
            // the range check below, so that section has no content rows.
            val type = when (it.key) {
                1 /* Item */ -> InquiryType.Item
                2 /* Help */ -> InquiryType.Help
                3 /* Post */ -> InquiryType.Post
                4 /* Empty */ -> InquiryType.Empty
                else -> /* Item */ InquiryType.Item
            }
            // Only the Help section carries a description and button text.
            if (type is InquiryType.Help) {
                items += InquiryListItem.SectionWithDescription(
                    title = application.getString(type.typeId),
                    description = application.getString(R.string.inquiry_help_description_title),
                    buttonText = application.getString(R.string.inquiry_help_description)
                )
            } else {
                items += InquiryListItem.Section(
                    title = application.getString(type.typeId)
                )
            }
            it.value.filter {
                val inquiryType = it.item.type
                // Types outside 1 through 4 are removed, so the when on type below never reaches
                // its else branch.
                if (inquiryType < 1 || 4 < inquiryType) return@filter false
                // A filter of 1 keeps the child only for non-sellers and 2 only for sellers. Both
                // throw when isSeller is null, while 0 and any other value keep the child.
                when (it.item.sellerFilter) {
                    0 /* ALL */ -> Unit
                    1 /* BUYER */ -> if (this.isSeller == null) throw IllegalArgumentException("isSeller must not be null.") else if (this.isSeller) return@filter false
                    2 /* SELLER */ -> if (this.isSeller == null) throw IllegalArgumentException("isSeller must not be null.") else if (!this.isSeller) return@filter false
                }
                true
            }.forEach {
                val title = it.item.title
                val type = it.item.type
                val content = when (type) {
                    1 -> InquiryContent.Group(it)
                    2 -> InquiryContent.Link(
                        url = it.item.url!!,
                        title = it.item.title,
                        opensInAppBrowser = true
                    )
                    // A section id leads to a text target. Otherwise the child's url gets the item
                    // id appended, so an item with id 42 adds item_id=42 as a query parameter.
                    3 -> if (it.item.sectionId != null) {
                        InquiryContent.Text(it.item.sectionId)
                    } else {
                        var url = it.item.url!!
                        if (item != null) {
                            val uriBuilder = Uri.parse(url).buildUpon()
                            uriBuilder.appendQueryParameter("item_id", "${item.id}")
                            url = uriBuilder.toString()
                        }
                        InquiryContent.Link(
                            url = url,
                            title = it.item.title,
                            opensPostInquiry = true
                        )
                    }
                    4 -> InquiryContent.Link(
                        url = it.item.url!!,
                        title = it.item.title
                    )
                    else -> throw IllegalStateException("Unexpected type $type")
                }
                // The second argument is true only for type 2, the help links.
                items += InquiryListItem.Content(title, type == 2, content)
            }
        }
    }

    /**
     * Forwards the lifecycle callback so both entry points send the same event.
     */
    override fun onResume(owner: LifecycleOwner) { onResume() }

    override fun onResume() {
        val event = GoogleAnalyticsEvent.AnalyticsEvent(
            screen = (inquiryGroup.position + 1),
            userId = userRegistry.userId(),
            subject = inquiryGroup.name,
            subjectId = inquiryGroup.code,
            item = item
        )
        googleAnalyticsTracker.send(event)
    }

    /**
     * Each type's string resource becomes its section title.
     */
    sealed class InquiryType(@StringRes val typeId: Int) {
        object Item : InquiryType(R.string.inquiry_item)
        object Help : InquiryType(R.string.inquiry_help)
        object Post : InquiryType(R.string.inquiry_post)
        object Empty : InquiryType(R.string.empty)
    }

    interface Navigation {
        data class OpenInquiry(val inquiryGroup: InquiryGroup, val item: Item?, val isSeller: Boolean?): Navigation
        data class OpenPostInquiry(val typeId: Int): Navigation
        data class OpenUrl(
            val url: String,
            val title: String?,
            val checkWebPageHistory: Boolean,
            val checkWebViewAlertBeforeClose: Boolean,
            val handleWebViewFileChooser: Boolean
        ): Navigation
    }
}
