/*
 * Sends user-action events to up to three analytics back ends: Firebase Analytics, the Facebook
 * app-events logger and Adjust. Each method picks which back ends get an event and which
 * parameters go with it. The two loggers are created once at construction and shared by every
 * method. The user registry is read at call time for login state and user id. Item events build
 * their app-events parameters through buildEventBundle, and Adjust event tokens come from string
 * resources. Methods need no call order, and each builds its own fresh Bundles.
 */
package app.analytics3

import android.os.Bundle
import app.auth2.ScreenType
import app.component.BaseApplication
import app.itemdetail.AuthenticityStatus
import app.itemdetail.AuthenticityType
import app.itemdetail.ItemDetail
import app.playback.PlaybackEventListener
import app.search.SearchCondition
import user.UserRegistry
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import jp.co.ixralia.fril.R
import model.item.Item

class EventTracker(
    private val context: BaseApplication,
    private val userRegistry: UserRegistry,
) : PlaybackEventListener {
    private val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
    private val appEventsLogger = AppEventsLogger.newLogger(context)

    override fun trackFollowUser() {
        firebaseAnalytics.logEvent("follow_user", null)

        val bundle = Bundle()
        // The user id is added only when the registry returns one, so a logged-out user sends an
        // empty bundle.
        userRegistry.getUserId()?.let { userId ->
            bundle.putInt("user_id", userId)
        }
        appEventsLogger.logEvent("Follow User", bundle)
    }

    override fun trackLogin() {
        firebaseAnalytics.logEvent("login", null)

        // The Adjust event token is read from a string resource, and no parameters are attached.
        Adjust.trackEvent(AdjustEvent(context.getString(R.string.event_tracker_auth_login_success)))
    }

    override fun trackViewNotification() {
        firebaseAnalytics.logEvent("view_notification", null)
    }

    override fun trackSignUp() {
        // The provider parameter is a fixed literal and does not depend on any input.
        firebaseAnalytics.logEvent("sign_up", Bundle().apply {
            putString("provider", "rakuten")
        })
        appEventsLogger.logEvent("Finish Register")

        Adjust.trackEvent(AdjustEvent(context.getString(R.string.event_tracker_auth_register_success)))
    }

    override fun trackCampaignPopupShown(campaignId: Int) {
        firebaseAnalytics.logEvent("show_campaign_popup", Bundle().apply {
            // The Int id is widened to Long, as with the other numeric Firebase parameters in this
            // class.
            putLong("campaign_id", campaignId.toLong())
        })
    }

    override fun trackCampaignPopupButton(campaignId: Int, isOpen: Boolean) {
        // One bundle serves both branches, and isOpen only chooses the event name.
        val bundle = Bundle().apply { putLong("campaign_id", campaignId.toLong()) }
        if (isOpen) {
            firebaseAnalytics.logEvent("push_campaign_popup_open_button", bundle)
        } else {
            firebaseAnalytics.logEvent("push_campaign_popup_close_button", bundle)
        }
    }

    override fun trackSearchComplete(query: String) {
        firebaseAnalytics.logEvent("tap_search_complete", Bundle().apply {
            putString("query", query)
        })
    }

    override fun trackPostButtonOnTimeline() {
        firebaseAnalytics.logEvent("push_post_button_on_timeline", null)
    }

    override fun trackSearch(searchCondition: SearchCondition) {
        // Two bundles are needed because the back ends get different keys and value types for the
        // same field, such as item_color as Long-typed Firebase data against color_id for app
        // events, and Long against Int for numbers.
        val firebaseBundle = Bundle()
        val appEventsBundle = Bundle()

        // The user id goes only to the app-events bundle, never to Firebase.
        userRegistry.getUserId()?.let { userId ->
            appEventsBundle.putInt("user_id", userId)
        }

        // Null and empty queries are both dropped, because takeIf turns "" into null and no query
        // key is written.
        searchCondition.query.takeIf { it?.isNotEmpty() == true }?.let { query ->
            firebaseBundle.putString("query", query)
            appEventsBundle.putString("query", query)
        }

        // Lists are joined with bare commas, so brand ids [3, 17] become "3,17". Only null skips
        // the key, so an empty list is still sent as "".
        searchCondition.brandIds?.let { brandIds ->
            firebaseBundle.putString("brand_id", brandIds.joinToString(","))
            appEventsBundle.putString("brand_id", brandIds.joinToString(","))
        }
        searchCondition.categoryIds?.let { categoryIds ->
            firebaseBundle.putString("category_id", categoryIds.joinToString(","))
            appEventsBundle.putString("category_id", categoryIds.joinToString(","))
        }
        // Firebase receives this number as Long and app events receive it as Int, and the same
        // holds for the prices below.
        searchCondition.sizeGroupId?.let { sizeGroup ->
            firebaseBundle.putLong("size_group_id", sizeGroup.toLong())
            appEventsBundle.putInt("size_group_id", sizeGroup)
        }
        searchCondition.sizeIds?.let { sizeIds ->
            firebaseBundle.putString("size_id", sizeIds.joinToString(","))
            appEventsBundle.putString("size_id", sizeIds.joinToString(","))
        }
        searchCondition.itemColorIds?.let { colorIds ->
            firebaseBundle.putString("item_color", colorIds.joinToString(","))
            // The key differs between back ends: item_color for Firebase and color_id for app
            // events.
            appEventsBundle.putString("color_id", colorIds.joinToString(","))
        }

        searchCondition.minPrice?.let { minPrice ->
            firebaseBundle.putLong("min_price", minPrice.toLong())
            appEventsBundle.putInt("min_price", minPrice)
        }
        searchCondition.maxPrice?.let { maxPrice ->
            firebaseBundle.putLong("max_price", maxPrice.toLong())
            appEventsBundle.putInt("max_price", maxPrice)
        }
        // Only sent when a transaction type is set; its numeric id is sent.
        searchCondition.transactionType?.id?.let { transaction ->
            firebaseBundle.putLong("transaction_type", transaction.toLong())
            appEventsBundle.putInt("transaction", transaction)
        }
        searchCondition.itemConditionIds?.let { itemStatuses ->
            firebaseBundle.putString("item_status", itemStatuses.joinToString(","))
            // The keys differ here too: item_status for Firebase and statuses for app events.
            appEventsBundle.putString("statuses", itemStatuses.joinToString(","))
        }
        // This is skipped when carriage is null or when getId() returns null.
        searchCondition.carriage?.getId()?.let { carriage ->
            firebaseBundle.putLong("carriage", carriage.toLong())
            appEventsBundle.putInt("carriage", carriage)
        }

        // The Firebase event is logged even with an empty bundle when no search condition is set.
        firebaseAnalytics.logEvent("search", firebaseBundle)
        // appEventsBundle is logged to AppEventsLogger; Adjust itself only receives the bare
        // search event below.
        appEventsLogger.logEvent("Search", appEventsBundle)

        Adjust.trackEvent(AdjustEvent(context.getString(R.string.event_tracker_general_search_button)))
    }

    override fun trackViewItem(item: Item) {
        firebaseAnalytics.logEvent("view_item", Bundle().apply {
            // Category and brand ids are always sent, while caption goes under category_name and
            // brandName under brand_name, each only when non-null.
            putLong("item_id", item.itemId)
            putLong("category_id", item.categoryId.toLong())
            item.caption?.let {
                putString("category_name", it)
            }
            putLong("brand_id", item.brandId.toLong())
            item.brandName?.let {
                putString("brand_name", it)
            }
        })

        val bundle = buildEventBundle(item.price, item.itemId)
        appEventsLogger.logEvent("Show Item", bundle)

        // Adjust partner parameters take strings, so the Long id is converted with toString, and
        // content_type is fixed.
        Adjust.trackEvent(AdjustEvent(context.getString(R.string.test_details)).apply {
            addPartnerParameter("item_id", item.itemId.toString())
            addPartnerParameter("content_type", "product")
        })
    }

    override fun trackComment(item: Item) {
        firebaseAnalytics.logEvent("comment", Bundle().apply {
            putLong("item_id", item.itemId)
            // Firebase gets the price widened to Long, while buildEventBundle stores the same
            // price as Int.
            putLong("price", item.price.toLong())
        })

        val bundle = buildEventBundle(item.price, item.itemId)
        appEventsLogger.logEvent("Comment", bundle)

        Adjust.trackEvent(AdjustEvent(context.getString(R.string.test_comment)))
    }

    /**
     * This takes price and id directly rather than an Item, and builds the same three-backend
     * payloads as the other item events.
     */
    override fun trackLike(price: Int, itemId: Long) {
        firebaseAnalytics.logEvent("like", Bundle().apply {
            putLong("item_id", itemId)
            putLong("price", price.toLong())
        })

        val bundle = buildEventBundle(price, itemId)
        appEventsLogger.logEvent("Like Item", bundle)

        Adjust.trackEvent(AdjustEvent(context.getString(R.string.test_like)).apply {
            addPartnerParameter("item_id", itemId.toString())
            addPartnerParameter("content_type", "product")
        })
    }

    override fun trackShareItem(item: Item) {
        // Only Firebase is notified, and type is always the literal "implicit".
        firebaseAnalytics.logEvent("push_share_item_button", Bundle().apply {
            putLong("item_id", item.itemId)
            putString("type", "implicit")
        })
    }

    override fun trackPostItemMenuOnDrawer() {
        firebaseAnalytics.logEvent("push_post_item_menu_on_drawer", null)
    }

    override fun trackLoginButton(route: ScreenType) {
        val bundle = Bundle().apply {
            // Only three screen types are sent by their lowercased name, so ScreenType.Order gives
            // "order", and every other type collapses to "other".
            when (route) {
                ScreenType.Splash,
                ScreenType.Order,
                ScreenType.Post -> {
                    putString("route", route.name.lowercase())
                }
                else -> putString("route", "other")
            }
        }
        firebaseAnalytics.logEvent("push_auth_login_button", bundle)
    }

    override fun trackOpenAuthScreen(route: ScreenType) {
        // The route mapping matches trackLoginButton, and the app-events event carries no
        // parameters.
        firebaseAnalytics.logEvent("open_auth_screen", Bundle().apply {
            when (route) {
                ScreenType.Splash,
                ScreenType.Order,
                ScreenType.Post -> {
                    putString("route", route.name.lowercase())
                }
                else -> putString("route", "other")
            }
        })

        appEventsLogger.logEvent("Open Auth Screen")
    }

    /**
     * Other types fall into the else branch and are tracked as unavailable. Both known types
     * also send the shared item-attributes event before their specific one.
     */
    override fun trackPostItem(authenticityStatus: AuthenticityStatus) {
        // Only Adjust is notified of posted items, with no Firebase or app-events logging.
        when (authenticityStatus.getAuthenticity()) {
            AuthenticityType.PRE_AUTHENTICITY -> {
                Adjust.trackEvent(AdjustEvent(context.getString(R.string.test_item_attributes)))
                Adjust.trackEvent(AdjustEvent(context.getString(R.string.test_item_pre_authenticity)))
            }
            AuthenticityType.POST_AUTHENTICITY -> {
                Adjust.trackEvent(AdjustEvent(context.getString(R.string.test_item_attributes)))
                Adjust.trackEvent(AdjustEvent(context.getString(R.string.test_item_post_authenticity)))
            }
            else -> {
                Adjust.trackEvent(AdjustEvent(context.getString(R.string.test_item_unavailable)))
            }
        }
    }

    override fun trackOrderButton(item: Item) {
        firebaseAnalytics.logEvent("push_order_button", null)

        val bundle = buildEventBundle(item.price, item.itemId)
        appEventsLogger.logEvent("Push Order Button", bundle)

        // Pre support counts only when the badge is exactly true, so a null shippingInfo or badge
        // gives false.
        val isPreSupport = item.shippingInfo?.preAuthenticityBadge == true
        val postContent = item.shippingInfo?.postAuthenticityBadge
        // A null shippingInfo makes postContent null, which never equals SUPPORT.
        val isPostSupport = postContent == ItemDetail.SafetyBadges.SupportType.SUPPORT

        // Pre is checked first, so an item with both badges sends only test_order and
        // test_order_pre_authenticity. An item with neither badge sends just the unavailable
        // token, without the generic test_order.
        when {
            isPreSupport -> {
                Adjust.trackEvent(AdjustEvent(context.getString(R.string.test_order)))
                Adjust.trackEvent(AdjustEvent(context.getString(R.string.test_order_pre_authenticity)))
            }
            isPostSupport -> {
                Adjust.trackEvent(AdjustEvent(context.getString(R.string.test_order)))
                Adjust.trackEvent(AdjustEvent(context.getString(R.string.test_order_post_authenticity)))
            }
            else -> {
                Adjust.trackEvent(AdjustEvent(context.getString(R.string.test_order_item_unavailable)))
            }
        }
    }

    override fun trackSearchResultBannerOpen(bannerId: Int) {
        firebaseAnalytics.logEvent("search_result_banner_open", Bundle().apply {
            putLong("banner_id", bannerId.toLong())
        })
    }

    override fun trackTimelineBannerOpen(bannerId: Int, timelineSubType: Int?, timelineType: String) {
        firebaseAnalytics.logEvent("timeline_banner_open", Bundle().apply {
            putLong("banner_id", bannerId.toLong())
            // timeline_type is always sent, and timeline_subtype only when a subtype is given.
            putString("timeline_type", timelineType)
            timelineSubType?.let {
                putLong("timeline_subtype", timelineSubType.toLong())
            }
        })
    }

    /**
     * Builds the shared app-events payload for item events. A logged-in user 42 viewing item 1001
     * priced 3000 gives logged_in=1, user_id=42, item_id=1001 and price=3000, while a logged-out
     * user gives logged_in=0 and user_id only if the registry still returns one.
     */
    fun buildEventBundle(price: Int, itemId: Long): Bundle {
        return Bundle().apply {
            putInt("logged_in", if (userRegistry.isLoggedIn()) 1 else 0)
            userRegistry.getUserId()?.let { userId ->
                putInt("user_id", userId)
            }
            putLong("item_id", itemId)
            putInt("price", price)
        }
    }
}
