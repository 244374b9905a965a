/*
 * Maps each drawer menu tap to work on a HomeViewModel: analytics through ga4Tracker and
 * karteTracker, then a NavigationEvent sent on navigationEvent for the fragment's collector. Web
 * destinations get their URLs here by appending fixed paths to the current server environment's
 * base URLs. Those bases are read on every tap, so a changed environment takes effect on the next
 * tap. Reload and IdentityVerificationNotice send no navigation event and only call methods on the
 * view model. The handler keeps no state of its own, and every value it uses comes from the
 * receiver.
 */
package jp.co.ixralia.fril.fragment

import analytics.ClickDrawerSuperKangen
import analytics.DrawerBalanceEvent
import analytics.DrawerBelongingsEvent
import analytics.DrawerBrowsingHistoryClick
import analytics.DrawerCommentedItemsClick
import analytics.DrawerCouponsClick
import analytics.DrawerDraftsClick
import analytics.DrawerExhibitClick
import analytics.DrawerHelpClick
import analytics.DrawerIdentificationBadgeClick
import analytics.DrawerInviteClick
import analytics.DrawerLikedItemsClick
import analytics.DrawerLoginClick
import analytics.DrawerProfileClickEvent
import analytics.DrawerPurchaseItemsClickEvent
import analytics.DrawerRakumaruttoClickEvent
import analytics.DrawerRewardClickEvent
import analytics.DrawerSellItemsClickEvent
import analytics.DrawerSettingClickEvent
import analytics.KarteTracker
import app.auth2.ScreenType
import app.mypage.LoadState2
import app.mypage.MyPageEvent

/**
 * Turns a MyPageEvent tap into analytics calls and a NavigationEvent sent on the view
 * model's navigationEvent. All work is done through the view model.
 */
class MyPageMenuKeyHandler(
    private val receiver: HomeViewModel,
) :  (MyPageEvent) -> Unit {

    /**
     * Implementing the function type lets an instance be passed straight in as MenuScreen's
     * onClick. trySend never suspends, so it can be called from this plain click path. If the
     * channel cannot take the event, the returned failure is dropped and that tap leads nowhere.
     */
    override fun invoke(key: MyPageEvent) {
        when (key) {
            MyPageEvent.Balance -> {
                receiver.apply {
                    ga4Tracker.trackEvent(DrawerBalanceEvent.DRAWER_BALANCE_CLICK)
                    karteTracker.trackMypageSection(KarteTracker.MypageSection.Balance)
                    navigationEvent.trySend(HomeViewModel.NavigationEvent.OpenBalance)
                }
            }

            MyPageEvent.BelongingList -> {
                receiver.apply {
                    ga4Tracker.trackEvent(DrawerBelongingsEvent.DRAWER_BELONGINGS_CLICK)
                    // The URL is plain string concatenation, so webBaseUrl must not end in a
                    // slash. A base written as B gives B + "/v2/belonging/list", but a base ending
                    // in "/" would give a double slash before v2.
                    val url = serverEnvRepository.value.hostEnv.webBaseUrl + "/v2/belonging/list"
                    navigationEvent.trySend(HomeViewModel.NavigationEvent.OpenBelongingList(url))
                }
            }

            MyPageEvent.SuperKangen -> {
                receiver.apply {
                    // The repository value may be null, and == true turns null into false. Until
                    // configs are present, the Karte event therefore reports the section as
                    // disabled, while GA4 logs the click either way.
                    val isSkEnabled = torreLioBackConfigsRepository.value?.hasConfigs() == true
                    ga4Tracker.trackEvent(ClickDrawerSuperKangen)
                    karteTracker.trackMypageSectionEnabled(
                        KarteTracker.MypageSection.SuperKangen,
                        isSkEnabled
                    )
                    // The page and its FAQ come from two different bases, webBaseUrl and
                    // faqBaseUrl. Unlike the other paths built here, both of these paths end in a
                    // slash. Changing either base affects only the matching URL.
                    val skUrl = serverEnvRepository.value.hostEnv.webBaseUrl + "/v2/super_kangen_rcash/"
                    val skRcUrl = serverEnvRepository.value.hostEnv.faqBaseUrl + "/tag/super_kangen_rcash/"
                    navigationEvent.trySend(
                        HomeViewModel.NavigationEvent.OpenSuperKangen(
                            skUrl,
                            faqUrl = skRcUrl
                        )
                    )
                }
            }

            MyPageEvent.Coupon -> {
                receiver.apply {
                    ga4Tracker.trackEvent(DrawerCouponsClick.event)
                    karteTracker.trackMypageSection(KarteTracker.MypageSection.Coupon)
                    navigationEvent.trySend(HomeViewModel.NavigationEvent.OpenCoupons)
                }
            }

            MyPageEvent.DraftItemList -> {
                receiver.apply {
                    ga4Tracker.trackEvent(DrawerDraftsClick.event)
                    karteTracker.trackMypageSection(KarteTracker.MypageSection.Drafts)
                    navigationEvent.trySend(HomeViewModel.NavigationEvent.OpenDrafts)
                }
            }

            MyPageEvent.AddItem -> {
                receiver.apply {
                    karteTracker.trackMypageSection(KarteTracker.MypageSection.Exhibit)
                    ga4Tracker.trackEvent(DrawerExhibitClick.event)
                    userRegistry.isLoggedIn()
                    // This is the only branch that also reports to eventTracker. Here Karte is
                    // logged before GA4, the reverse of most other branches.
                    eventTracker.trackPostItemMenuOnDrawer()
                    navigationEvent.trySend(HomeViewModel.NavigationEvent.OpenExhibit)
                }
            }

            MyPageEvent.IdentityVerification -> {
                receiver.apply {
                    // Like BelongingList, SalesCommission, RecentlyViewedItemList and Login, this
                    // branch logs GA4 only and sends nothing to Karte.
                    ga4Tracker.trackEvent(DrawerIdentificationBadgeClick.event)
                    // The query string is part of the path appended to the host.
                    val url = serverEnvRepository.value.hostEnv.webBaseUrl + "/ts/guide/rcash_identity_verification/?app=true"
                        navigationEvent.trySend(HomeViewModel.NavigationEvent.OpenIdentityVerification(url))
                }
            }

            MyPageEvent.LikeItemList -> {
                receiver.apply {
                    ga4Tracker.trackEvent(DrawerLikedItemsClick.event)
                    karteTracker.trackMypageSection(KarteTracker.MypageSection.LikedItems)
                    navigationEvent.trySend(HomeViewModel.NavigationEvent.OpenLikedItems)
                }
            }

            MyPageEvent.Profile -> {
                receiver.apply {
                    // A user id of 0 counts as no user
                    val profileId = receiver.user?.userId?.takeIf { it != 0 }
                    // With no usable id, nothing is tracked and no event is sent. A tap on the
                    // profile before the user has loaded, or with user id 0, does nothing at all.
                    if (profileId != null) {
                        karteTracker.trackMypageSection(KarteTracker.MypageSection.Profile)
                        ga4Tracker.trackEvent(DrawerProfileClickEvent.event)
                        navigationEvent.trySend(HomeViewModel.NavigationEvent.OpenProfile(profileId))
                    }
                }
            }

            MyPageEvent.Rakumarutto -> {
                receiver.apply {
                    ga4Tracker.trackEvent(DrawerRakumaruttoClickEvent.event)
                    karteTracker.trackMypageSection(KarteTracker.MypageSection.Rakumarutto)
                    navigationEvent.trySend(HomeViewModel.NavigationEvent.OpenRakumarutto)
                }
            }

            MyPageEvent.Settings -> {
                receiver.apply {
                    ga4Tracker.trackEvent(DrawerSettingClickEvent.event)
                    karteTracker.trackMypageSection(KarteTracker.MypageSection.Settings)
                    navigationEvent.trySend(HomeViewModel.NavigationEvent.OpenSettings)
                }
            }

            MyPageEvent.Debug -> {
                // This branch records no analytics. It is the only navigating branch that calls
                // the receiver directly instead of using apply.
                receiver.navigationEvent.trySend(HomeViewModel.NavigationEvent.OpenSiteList)
            }

            MyPageEvent.CommentItemList -> {
                receiver.apply {
                    ga4Tracker.trackEvent(DrawerCommentedItemsClick.event)
                    karteTracker.trackMypageSection(KarteTracker.MypageSection.CommentedItems)
                    navigationEvent.trySend(HomeViewModel.NavigationEvent.OpenCommentedItems)
                }
            }

            MyPageEvent.RecentlyViewedItemList -> {
                receiver.apply {
                    ga4Tracker.trackEvent(DrawerBrowsingHistoryClick.event)
                    navigationEvent.trySend(HomeViewModel.NavigationEvent.OpenBrowsingHistory)
                }
            }

            MyPageEvent.SellItemList -> {
                receiver.apply {
                    ga4Tracker.trackEvent(DrawerSellItemsClickEvent.event)
                    karteTracker.trackMypageSection(KarteTracker.MypageSection.SellItems)
                    navigationEvent.trySend(HomeViewModel.NavigationEvent.OpenSellItems)
                }
            }

            MyPageEvent.SalesCommission -> {
                receiver.apply {
                    ga4Tracker.trackEvent(DrawerRewardClickEvent.event)
                    // Both URLs share webBaseUrl. For a base B they are B + "/v2/sales_commission"
                    // and the same path plus "/history". historyUrl is passed by name as the
                    // second argument.
                    val detailsUrl = serverEnvRepository.value.hostEnv.webBaseUrl + "/v2/sales_commission"
                    val historyUrl = serverEnvRepository.value.hostEnv.webBaseUrl + "/v2/sales_commission/history"
                    navigationEvent.trySend(HomeViewModel.NavigationEvent.OpenSalesCommission(detailsUrl, historyUrl = historyUrl))
                }
            }

            MyPageEvent.PurchaseItemList -> {
                receiver.apply {
                    ga4Tracker.trackEvent(DrawerPurchaseItemsClickEvent.event)
                    karteTracker.trackMypageSection(KarteTracker.MypageSection.PurchaseItems)
                    navigationEvent.trySend(HomeViewModel.NavigationEvent.OpenPurchaseItems)
                }
            }

            MyPageEvent.HelpMenu -> {
                receiver.apply {
                    ga4Tracker.trackEvent(DrawerHelpClick.event)
                    karteTracker.trackMypageSection(KarteTracker.MypageSection.Help)
                    navigationEvent.trySend(HomeViewModel.NavigationEvent.OpenHelp)
                }
            }

            MyPageEvent.Invite -> {
                receiver.apply {
                    ga4Tracker.trackEvent(DrawerInviteClick.event)
                    karteTracker.trackMypageSection(KarteTracker.MypageSection.Invite)
                    navigationEvent.trySend(HomeViewModel.NavigationEvent.OpenInvite)
                }
            }

            MyPageEvent.Reload -> {
                receiver.apply {
                    // This repeats the logged-in refresh in DrawerFragment.onResume but differs in
                    // two ways. It always sets RELOADING, whether or not a user is cached, and it
                    // does not check isLoggedIn before starting the four loads.
                    updateStatus(LoadState2.RELOADING)
                    loadUserProfile()
                    refreshStatus()
                    refreshPriceSum()
                    loadUnreadNotificationCount()
                }

            }

            MyPageEvent.Login -> {
                receiver.apply {
                    // Only GA4 is logged, and the registration event carries ScreenType.Drawer as
                    // its argument.
                    ga4Tracker.trackEvent(DrawerLoginClick.event)
                    navigationEvent.trySend(HomeViewModel.NavigationEvent.OpenStartRegistration(
                        ScreenType.Drawer)
                    )
                }
            }

            // No analytics and no navigation event. This key only calls clearVerificationNotice.
            MyPageEvent.IdentityVerificationNotice -> {
                receiver.apply {
                    clearVerificationNotice()
                }
            }
        }
    }


}
