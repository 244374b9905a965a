/*
 * Turns add-item navigation events from a view model into fragment transactions on the host
 * activity. collect() handles events only while the activity lifecycle is at least the given
 * state. Each event maps to a target fragment, a back-stack tag, and whether an image-picker
 * pre-page must sit under it. Before the target is shown, an existing pre-page is swapped for a
 * fresh one, or a new one is pushed when requested, so that back from the target can return to the
 * pre-page.
 */
package app.additem.flows

import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.fragment.applyPrimaryAnimations
import app.fragment.applySecondaryAnimations
import app.imagepicker.ImagePickerHostFragment
import app.imagepicker.ListingEditFragment
import app.itemdetail.ScreenPath as ScreenPathFrom
import app.listing2.ListingTitleType
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.ui.additem.AddItemActivity
import jp.co.ixralia.fril.ui.additem.AddItemViewModel
import kotlinx.coroutines.flow.Flow

/**
 * Holds the activity whose fragment manager and lifecycle are used, the minimum lifecycle state
 * for collecting, and the event stream; it keeps no other state.
 */
internal class AddItemEventCollector(
    private val hostActivity: AddItemActivity,
    private val lifecycleState: Lifecycle.State,
    private val eventFlow: Flow<AddItemViewModel.NavigationEvent>
) {
    /**
     * Suspends until the host lifecycle is destroyed; each event is handled fully, including all
     * its commits, before the next one is taken from the flow.
     */
    suspend fun collect() {
        // repeatOnLifecycle starts the block when the lifecycle reaches lifecycleState, cancels it
        // when the lifecycle falls below that state, and restarts it on return, so events emitted
        // while below that state are not handled here unless the flow replays them.
        hostActivity.lifecycle.repeatOnLifecycle(lifecycleState) {
            // Each event becomes fragment, tag and pre-page flag: guest variants build with
            // AddItemGuest and the others with AddItem. Only the draft and image variants pass on
            // withListingPrePage; belonging-list, catalog and NavigateNone always give false.
            eventFlow.collect { event ->
                val (fragment, tag, showPrePage) = when (event) {
                    is AddItemViewModel.NavigationEvent.ItemFragmentWithDraft -> Triple(
                        ListingEditFragment.factory.newInstance(
                            actionType = ListingTitleType.AddItem,
                            draft = event.draft,
                            screenPathFrom = event.screenPathFrom
                        ),
                        "itemFragment",
                        event.withListingPrePage
                    )
                    is AddItemViewModel.NavigationEvent.ItemFragmentWithImages -> Triple(
                        ListingEditFragment.factory.newInstance(
                            actionType = ListingTitleType.AddItem,
                            images = ArrayList(event.selectedImages.map { it.path }),
                            screenPathFrom = event.screenPathFrom
                        ),
                        "itemFragment",
                        event.withListingPrePage
                    )
                    is AddItemViewModel.NavigationEvent.GuestItemFragmentWithDraft -> Triple(
                        ListingEditFragment.factory.newInstance(
                            actionType = ListingTitleType.AddItemGuest,
                            draft = event.draft
                        ),
                        "itemFragment",
                        event.withListingPrePage
                    )
                    is AddItemViewModel.NavigationEvent.GuestItemFragmentWithImages -> Triple(
                        ListingEditFragment.factory.newInstance(
                            actionType = ListingTitleType.AddItemGuest,
                            images = ArrayList(event.selectedImages.map { it.path }),
                            screenPathFrom = ScreenPathFrom.Other
                        ),
                        "itemFragment",
                        event.withListingPrePage
                    )
                    is AddItemViewModel.NavigationEvent.BelongingListItemFragment -> Triple(
                        ListingEditFragment.factory.newInstance(
                            actionType = ListingTitleType.AddItem,
                            draft = event.draft,
                            screenPathFrom = event.screenPathFrom,
                            fromBelongingList = true
                        ),
                        "itemFragment",
                        false
                    )
                    // NavigateNone makes the image picker host itself the target, under the
                    // pre-page tag, with no listing edit fragment.
                    AddItemViewModel.NavigationEvent.NavigateNone -> Triple(
                        ImagePickerHostFragment(),
                        "listingPrePageFragment",
                        false
                    )
                    is AddItemViewModel.NavigationEvent.GuestItemFragmentWithCatalog -> Triple(
                        ListingEditFragment.factory.newInstance(
                            actionType = ListingTitleType.AddItemGuest,
                            catalogItem = event.catalogItem,
                            listingMethod = event.listingMethod,
                            screenPathFrom = event.screenPathFrom,
                            showImageSelector = event.showImageSelector
                        ),
                        "itemFragment",
                        false
                    )
                    is AddItemViewModel.NavigationEvent.ItemFragmentWithCatalog -> Triple(
                        ListingEditFragment.factory.newInstance(
                            actionType = ListingTitleType.AddItem,
                            catalogItem = event.catalogItem,
                            listingMethod = event.listingMethod,
                            screenPathFrom = event.screenPathFrom,
                            showImageSelector = event.showImageSelector
                        ),
                        "itemFragment",
                        false
                    )
                }

                val fragmentManager = hostActivity.supportFragmentManager
                // return@collect ends only this event's handling; collection goes on with the next
                // event.
                if (fragment.isAdded) return@collect
                val imagePickerHost =
                    fragmentManager.findFragmentByTag("listingPrePageFragment") as ImagePickerHostFragment?
                // Put a fresh pre-page on the back stack before showing the target fragment
                if (imagePickerHost == null && showPrePage) {
                    fragmentManager.beginTransaction().apply {
                        add(
                            R.id.fragment_container,
                            ImagePickerHostFragment(),
                            "listingPrePageFragment"
                        )
                        setTransition(FragmentTransaction.TRANSIT_NONE)
                        addToBackStack("listingPrePageFragment")
                        commit()
                    }
                } else if (imagePickerHost != null) {
                    fragmentManager.beginTransaction().apply {
                        remove(imagePickerHost)
                        add(
                            R.id.fragment_container,
                            ImagePickerHostFragment(),
                            "listingPrePageFragment"
                        )
                        setTransition(FragmentTransaction.TRANSIT_NONE)
                        addToBackStack("listingPrePageFragment")
                        commit()
                    }
                }
                // The target always goes on the back stack under its tag. For instance,
                // ItemFragmentWithImages with withListingPrePage true and no pre-page yet commits
                // two transactions: one pushing listingPrePageFragment, then this one pushing
                // itemFragment, so back returns to the pre-page.
                fragmentManager.beginTransaction().apply {
                    // Secondary animations are used when the back stack already has entries, and
                    // primary ones when it is empty.
                    if (fragmentManager.backStackEntryCount > 0) applySecondaryAnimations() else applyPrimaryAnimations()
                    replace(R.id.fragment_container, fragment, tag)
                    addToBackStack(tag)
                    setReorderingAllowed(true)
                    commit()
                }
            }
        }
    }
}
