/*
 * Holds Compose-observable state for a home feed: load state, loading flag, big and small banners,
 * liked and highlighted items, timeline items and a more-pages flag. Each banner size keeps
 * separate admin and Karte source lists. A CombinedBannerList merges them live through property
 * references, so reads made after an assignment see the new lists. The two interface methods
 * expose liked items as banners() and highlighted items as items().
 */
package app.feed6

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.feed5.LoadState2
import app.listing.Banner
import app.listing.Timeline
import mylist.model.MyListItem
import kotlin.reflect.KProperty0

class HomeBannerState : BannerProvider, ItemProvider {

    var state by mutableStateOf<LoadState2?>(null)

    val loading = mutableStateOf(false)

    internal var bigAdminBanners by mutableStateOf(listOf<Banner>())
    internal var bigKarteBanners by mutableStateOf(listOf<Banner>())
    /**
     * With 3 Karte and 9 admin banners the size is 10: indices 0-2 are Karte banners and 3-9 are
     * the first seven admin banners.
     */
    val bigBanners = CombinedBannerList(
        adminBanners = ::bigAdminBanners,
        karteBanners = ::bigKarteBanners,
        limit = 10
    )

    internal var smallAdminBanners by mutableStateOf(listOf<Banner>())
    internal var smallKarteBanners by mutableStateOf(listOf<Banner>())
    val smallBanners = CombinedBannerList(
        adminBanners = ::smallAdminBanners,
        karteBanners = ::smallKarteBanners,
        limit = 20
    )

    /**
     * getBanners returns this list, while items returns the highlighted items.
     */
    internal val likedItems = mutableStateOf(listOf<MyListItem>())

    override fun items(): List<Timeline.Item> =
        highlightedItems.value

    internal val highlightedItems = mutableStateOf(listOf<Timeline.Item>())

    val timelineItems = SnapshotStateList<Timeline.Item>()

    val hasMorePages: Boolean
        get() = morePages.value
    internal val morePages = mutableStateOf(false)

    // Karte banners come first, followed by admin banners, capped at [limit] entries.
    class CombinedBannerList(
        private val adminBanners: KProperty0<List<Banner>>,
        private val karteBanners: KProperty0<List<Banner>>,
        private val limit: Int
    ) : AbstractList<Banner>() {
        // The size is recomputed on every read from the current source lists, so it follows
        // reassignments.
        override val size: Int
            get() = (adminBanners().size + karteBanners().size).coerceAtMost(limit)

        override fun get(index: Int): Banner {
            if (index < 0 || index >= limit) throw IndexOutOfBoundsException("Index out of range: $index")
            val karteBanners = karteBanners()
            // An index past the Karte list is shifted into the admin list. For example, with 3
            // Karte banners, index 5 reads admin index 2.
            return if (index < karteBanners.size) karteBanners[index]
            else adminBanners()[index - karteBanners.size]
        }
    }

    class ReadOnlyBannerList<T>(private val delegate: List<T>) : List<T> by delegate

    override fun banners(): List<MyListItem> {
        return likedItems.value
    }
}
