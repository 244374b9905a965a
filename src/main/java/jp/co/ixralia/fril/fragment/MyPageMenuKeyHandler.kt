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
import analytics.Tracker
import app.auth2.ScreenType
import app.mypage.LoadState2
import jp.co.ixralia.fril.ui.mypage.MyPageMenuKey
import jp.co.ixralia.fril.ui.profile.ProfileActivity
import androidx.camera.core.impl.h_2

/**
 * Turns a MyPageMenuKey tap into analytics calls and a NavigationEvent sent on the view model's
 * job. All work is done through the view model.
 */
class MyPageMenuKeyHandler(
    private val receiver: HomeViewModel,
) :  (MyPageMenuKey) -> Unit {

    /**
     * trySend does not suspend, so a tap never blocks the UI. Its result is never checked, so an
     * event that is not accepted is dropped without notice.
     */
    override fun invoke(key: MyPageMenuKey) {
        when (key) {
            MyPageMenuKey.Balance -> {
                receiver.apply {
                    ga4Tracker.trackEvent(DrawerBalanceEvent.instance)
                    karteTracker.trackMypageSection(Tracker.MypageSection.Balance)
                    job.trySend(HomeViewModel.NavigationEvent.OpenBalance)
                }
            }

            MyPageMenuKey.BelongingList -> {
                receiver.apply {
                    ga4Tracker.trackEvent(DrawerBelongingsEvent.instance)
                    // The URL is built from the current host of serverEnvRepository each time, so
                    // it follows any change of server environment.
                    val url = h_2.a(serverEnvRepository.value.hostEnv.urlHost, "/v2/belonging/list")
                    job.trySend(HomeViewModel.NavigationEvent.OpenBelongingList(url))
                }
            }

            MyPageMenuKey.CashbackEntryClick -> {
                receiver.apply {
                    // A null configs value counts as disabled, because only true sets the flag.
                    val isSkEnabled = torreLioBackConfigsRepository.value?.hasConfigs() == true
                    ga4Tracker.trackEvent(ClickDrawerSuperKangen.instance)
                    // Karte gets the enabled flag. The navigation event is sent whether the flag
                    // is on or off.
                    karteTracker.trackMypageSectionEnabled(
                        Tracker.MypageSection.SuperKangen,
                        isSkEnabled
                    )
                    val skUrl = h_2.a(serverEnvRepository.value.hostEnv.urlHost, "/v2/super_kangen_rcash/")
                    // The second URL uses the help host, not the main host.
                    val skRcUrl = h_2.a(serverEnvRepository.value.hostEnv.urlHelp, "/tag/super_kangen_rcash/")
                    job.trySend(
                        HomeViewModel.NavigationEvent.OpenSuperKangen(
                            skUrl,
                            skRcUrl
                        )
                    )
                }
            }

            MyPageMenuKey.Coupons -> {
                receiver.apply {
                    ga4Tracker.trackEvent(DrawerCouponsClick.instance)
                    karteTracker.trackMypageSection(Tracker.MypageSection.Coupon)
                    job.trySend(HomeViewModel.NavigationEvent.OpenCoupons)
                }
            }

            MyPageMenuKey.Draft -> {
                receiver.apply {
                    ga4Tracker.trackEvent(DrawerDraftsClick.instance)
                    karteTracker.trackMypageSection(Tracker.MypageSection.Drafts)
                    job.trySend(HomeViewModel.NavigationEvent.OpenDrafts)
                }
            }

            MyPageMenuKey.Exhibit -> {
                receiver.apply {
                    karteTracker.trackMypageSection(Tracker.MypageSection.Exhibit)
                    ga4Tracker.trackEvent(DrawerExhibitClick.instance)
                    // The result of isLoggedIn() is discarded, so login does not gate the exhibit
                    // flow here.
                    userRegistry.isLoggedIn()
                    eventTracker.onExhibitSelected()
                    job.trySend(HomeViewModel.NavigationEvent.OpenExhibit)
                }
            }

            MyPageMenuKey.Identification -> {
                receiver.apply {
                    ga4Tracker.trackEvent(DrawerIdentificationBadgeClick.instance)
                    // Uses the guide host. The query string is part of the path given to h_2.a.
                    val url = h_2.a(serverEnvRepository.value.hostEnv.urlGuide, "/ts/guide/rcash_identity_verification/?app=true")
                        job.trySend(HomeViewModel.NavigationEvent.OpenIdentityVerification(url))
                }
            }

            MyPageMenuKey.LikedItems -> {
                receiver.apply {
                    ga4Tracker.trackEvent(DrawerLikedItemsClick.instance)
                    karteTracker.trackMypageSection(Tracker.MypageSection.LikedItems)
                    job.trySend(HomeViewModel.NavigationEvent.OpenLikedItems)
                }
            }

            MyPageMenuKey.Profile -> {
                receiver.apply {
                    // A user id of 0 counts as no user
                    val profileId = receiver.user?.userId?.takeIf { it != 0 }
                    // With no usable id nothing is tracked and nothing is sent, so the tap is
                    // ignored.
                    if (profileId != null) {
                        karteTracker.trackMypageSection(Tracker.MypageSection.Profile)
                        ga4Tracker.trackEvent(DrawerProfileClickEvent.instance)
                        job.trySend(HomeViewModel.NavigationEvent.OpenProfile(profileId, ProfileActivity.getMypageEntryStyle()))
                    }
                }
            }

            MyPageMenuKey.Rakumarutto -> {
                receiver.apply {
                    ga4Tracker.trackEvent(DrawerRakumaruttoClickEvent.instance)
                    karteTracker.trackMypageSection(Tracker.MypageSection.Rakumarutto)
                    job.trySend(HomeViewModel.NavigationEvent.OpenRakumarutto)
                }
            }

            MyPageMenuKey.Settings -> {
                receiver.apply {
                    ga4Tracker.trackEvent(DrawerSettingClickEvent.instance)
                    karteTracker.trackMypageSection(Tracker.MypageSection.Settings)
                    job.trySend(HomeViewModel.NavigationEvent.OpenSettings)
                }
            }

            // This key alone sends its event with no analytics.
            MyPageMenuKey.SiteList -> {
                receiver.job.trySend(HomeViewModel.NavigationEvent.OpenSiteList)
            }

            MyPageMenuKey.CommentedItems -> {
                receiver.apply {
                    ga4Tracker.trackEvent(DrawerCommentedItemsClick.instance)
                    karteTracker.trackMypageSection(Tracker.MypageSection.CommentedItems)
                    job.trySend(HomeViewModel.NavigationEvent.OpenCommentedItems)
                }
            }

            // Only GA4 is tracked here, with no Karte section.
            MyPageMenuKey.History -> {
                receiver.apply {
                    ga4Tracker.trackEvent(DrawerBrowsingHistoryClick.instance)
                    job.trySend(HomeViewModel.NavigationEvent.OpenBrowsingHistory)
                }
            }

            MyPageMenuKey.Globalnavi -> {
                receiver.apply {
                    ga4Tracker.trackEvent(DrawerSellItemsClickEvent.instance)
                    karteTracker.trackMypageSection(Tracker.MypageSection.SellItems)
                    job.trySend(HomeViewModel.NavigationEvent.OpenSellItems)
                }
            }

            // Both the details URL and the history URL use the main host.
            MyPageMenuKey.Reward -> {
                receiver.apply {
                    ga4Tracker.trackEvent(DrawerRewardClickEvent.instance)
                    val detailsUrl = h_2.a(serverEnvRepository.value.hostEnv.urlHost, "/v2/sales_commission")
                    val historyUrl = h_2.a(serverEnvRepository.value.hostEnv.urlHost,
                        "/v2/sales_commission/history")
                    job.trySend(HomeViewModel.NavigationEvent.OpenSalesCommission(detailsUrl, historyUrl))
                }
            }

            MyPageMenuKey.PurchaseItems -> {
                receiver.apply {
                    ga4Tracker.trackEvent(DrawerPurchaseItemsClickEvent.instance)
                    karteTracker.trackMypageSection(Tracker.MypageSection.PurchaseItems)
                    job.trySend(HomeViewModel.NavigationEvent.OpenPurchaseItems)
                }
            }

            MyPageMenuKey.Help -> {
                receiver.apply {
                    ga4Tracker.trackEvent(DrawerHelpClick.instance)
                    karteTracker.trackMypageSection(Tracker.MypageSection.Help)
                    job.trySend(HomeViewModel.NavigationEvent.OpenHelp)
                }
            }

            MyPageMenuKey.Invite -> {
                receiver.apply {
                    ga4Tracker.trackEvent(DrawerInviteClick.instance)
                    karteTracker.trackMypageSection(Tracker.MypageSection.Invite)
                    job.trySend(HomeViewModel.NavigationEvent.OpenInvite)
                }
            }

            // Sets RELOADING, then runs the same four loads that onResume runs for a logged-in
            // user, in the same order.
            MyPageMenuKey.Loading -> {
                receiver.apply {
                    updateStatus(LoadState2.RELOADING)
                    loadUserProfile()
                    refreshStatus()
                    refreshPriceSum()
                    loadUnreadNotificationCount()
                }

            }

            // Sends ScreenType.Drawer so the registration flow knows where it was opened from.
            MyPageMenuKey.Login -> {
                receiver.apply {
                    ga4Tracker.trackEvent(DrawerLoginClick.instance)
                    job.trySend(HomeViewModel.NavigationEvent.OpenStartRegistration(
                        ScreenType.Drawer)
                    )
                }
            }

            // No analytics and no navigation event. This key only calls runSync.
            MyPageMenuKey.Scanner -> {
                receiver.apply {
                    runSync()
                }
            }
        }
    }


}
