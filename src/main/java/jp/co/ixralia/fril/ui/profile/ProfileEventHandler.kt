/*
 * A one-argument bound function reference that turns each ProfileUiAction from the profile screen
 * into work on the ProfileActivity receiver. Item and follow actions go to shopProfileViewModel,
 * while profile actions mostly set event values on brandListViewModel for observers to react to.
 * Likes and follows check the login state first: guests are sent to registration, and logged-in
 * users get a coroutine job launched in viewModelScope plus an analytics event. Item clicks log
 * analytics and open the item detail screen.
 */
package jp.co.ixralia.fril.ui.profile

import analytics.ClickEvent
import analytics.ClickShopHeart
import analytics.ClickShopIdentificationBadge
import analytics.ClickShopItem
import analytics.EventParameter
import analytics.ShopFollowClick
import analytics.ShopShareClick
import androidx.lifecycle.viewModelScope
import app.auth2.ScreenType
import coroutine.CoroutineLauncher
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.ui.itemdetail.ItemDetailActivity
import preferences.PreferencesProvider
import profile.DropdownType
import profile.ProfileUiAction
import app.search.SearchCondition
import viewmodel.ProfileItemsLoadJob
import app.brands2.PostLikeJob
import app.brands2.ShopProfileViewModel.ProfileEvent
import app.brands2.ToggleFollowJob
import android.content.Intent
import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("UNUSED_PARAMETER")
class ProfileEventHandler(
    arity: Int,
    `object`: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, `object`, owner, name, signature, flags), Function1<ProfileUiAction, Unit> {

    override fun invoke(p1: ProfileUiAction) {
        // The receiver is cast on each call, so this reference must be bound to a ProfileActivity.
        val activity = receiver as ProfileActivity
        when (p1) {
            is ProfileItemAction -> {
                when (p1) {
                    is ProfileItemAction.LikeClickedAction -> {
                        val viewModel = activity.shopProfileViewModel

                        val item = p1.item

                        // Guests get no optimistic update, no like job and no analytics. Only the
                        // registration screen is requested.
                        if (!viewModel.userRegistry.isLoggedIn()) {
                            viewModel.sendAction(ProfileEvent.OpenRegistration(ScreenType.Like))
                        } else {
                            // The matching item in the list is replaced with its liked flag
                            // flipped, so the heart updates before PostLikeJob runs. Only the
                            // first matching itemId is replaced, and if no item matches the list
                            // stays as it is.
                            val items = viewModel.items
                            for (index in 0 until items.size) {
                                if (item.itemId == items[index].itemId) {
                                    items[index] = item.copy(liked = !item.liked)
                                    break
                                }
                            }

                            // PostLikeJob gets the item as it was clicked, with its original liked
                            // value, not the flipped copy put into the list. It runs in
                            // viewModelScope, so it is tied to the view model's lifetime.
                            CoroutineLauncher.launch(
                                viewModel.viewModelScope,
                                null,
                                null,
                                PostLikeJob(viewModel, item, null),
                                3
                            )

                            // brand_name prefers informalBrandName, falls back to brandName, and
                            // is an empty string when both are null. seller_user_type is one of
                            // two fixed labels chosen by isUserBusinessUser.
                            val params = listOf(
                                EventParameter.StringParameter(
                                    "brand_name",
                                    p1.item.informalBrandName ?: p1.item.brandName ?: ""
                                ),
                                EventParameter.StringParameter(
                                    "item_id",
                                    p1.item.itemId.value.toString()
                                ),
                                EventParameter.StringParameter(
                                    "price",
                                    p1.item.price.toString()
                                ),
                                EventParameter.StringParameter(
                                    "seller_user_type",
                                    if (viewModel.shopState().isUserBusinessUser) "事業者" else "一般"
                                ),
                            )
                            viewModel.googleAnalyticsTracker.track(
                                ClickShopHeart("click_shop_like", "add_to_wishlist", params)
                            )
                        }
                    }
                    is ProfileItemAction.ItemClickedAction -> {
                        val viewModel = activity.shopProfileViewModel

                        // The same four parameters as the like event, built the same way, so both
                        // events describe an item with identical fields.
                        val params = listOf(
                            EventParameter.StringParameter("brand_name", p1.item.informalBrandName ?: p1.item.brandName ?: ""),
                            EventParameter.StringParameter("item_id", p1.item.itemId.value.toString()),
                            EventParameter.StringParameter("price", p1.item.price.toString()),
                            EventParameter.StringParameter("seller_user_type", if (viewModel.shopState().isUserBusinessUser) "事業者" else "一般"),
                        )
                        viewModel.googleAnalyticsTracker.track(ClickShopItem("click_shop_item", "click", params))
                        // The item detail screen is started from the activity itself, with itemId
                        // passed under the item_id key.
                        activity.startActivity(Intent(activity, ItemDetailActivity::class.java).apply {
                            putExtra(
                                "item_id",
                                p1.item.itemId
                            )
                            // The casts to String pick the String overload of putExtra, so referer
                            // and rtg are sent as null strings.
                            putExtra("referer", null as String?)
                            putExtra("rtg", null as String?)
                        })
                    }
                }
            }
            is ProfileAction -> {
                when (p1) {
                    is ProfileAction.IdentityVerificationButtonClicked -> {
                        val viewModel = activity.brandListViewModel

                        val isVerifiedUser = p1.isVerified

                        // The screen name comes from shopProfileViewModel, although the rest of
                        // this branch works on brandListViewModel.
                        val screenName = activity.shopProfileViewModel.screenParameters

                        val isOwner = with(viewModel) {
                            val prefs = PreferencesProvider.preferencesOf(viewModel.application())
                            // When no userId is stored, the default 0 is returned.
                            val loggedInUserId = prefs.getInt("userId", 0)
                            val userId = profileUserId

                            // Both ids must be positive, so a missing stored id (0) or a zero
                            // profileUserId never counts as the owner, even when the two values
                            // are equal.
                            loggedInUserId > 0 && userId > 0 && loggedInUserId == userId
                        }

                        // The owner sees the verification guide until verified; everyone else gets the badge help page.
                        if (isOwner && !isVerifiedUser) {
                            // The concatenated URL is the first element of the pair, because +
                            // binds tighter than the infix to. The second element is null, so no
                            // alert text is attached.
                            viewModel.selectedBrandEvent.value =
                                viewModel.serverEnvRepository.value.hostEnv.webBaseUrl +
                                    "/ts/guide/rcash_identity_verification/?app=true" to null
                        } else {
                            // This pair carries a string resource id as its second element,
                            // alongside the help URL.
                            viewModel.selectedBrandEvent.value =
                                viewModel.serverEnvRepository.value.hostEnv.helpBaseUrl +
                                    "/17420" to R.string
                                    .personal_certification_badge_alert_description
                        }

                        // The label depends only on isVerified, not on whether the viewer is the
                        // owner.
                        val params = listOf(
                            EventParameter.StringParameter(
                                "click_label",
                                if (isVerifiedUser) "本人確認済" else "本人確認未完了"
                            )
                        )
                        viewModel.googleAnalyticsTracker.track(
                            ClickShopIdentificationBadge(
                                "click_shop_identification_badge",
                                "click",
                                params,
                                screenName
                            )
                        )
                    }
                    is ProfileAction.ProfileEditClicked -> {
                        val viewModel = activity.brandListViewModel
                        // Tapping profile edit starts ProfileItemsLoadJob on brandListViewModel,
                        // with no other state changed here.
                        CoroutineLauncher.launch(
                            viewModel.viewModelScope,
                            null,
                            null,
                            ProfileItemsLoadJob(viewModel, null),
                            3
                        )
                    }
                    is ProfileAction.UserInfoClicked -> {
                        val viewModel = activity.brandListViewModel
                        // Every dropdown type forwards the current profileUserId, but each type
                        // fires a different event.
                        when (p1.type) {
                            is DropdownType.DropdownTypeCustom -> {
                                val index = viewModel.profileUserId
                                viewModel.scrollEvent.value = index
                            }
                            is DropdownType.DropdownTypeRegular -> {
                                val index = viewModel.profileUserId
                                viewModel.errorCodeEvent.value = index
                            }
                            is DropdownType.DropdownTypePlaceholder -> {
                                val index = viewModel.profileUserId
                                viewModel.loadingEvent.value = index
                            }
                        }
                    }
                    is ProfileAction.RetryClicked -> {
                        val viewModel = activity.brandListViewModel
                        val index = viewModel.profileUserId
                        // The current profileUserId is forwarded through retryEvent for observers
                        // to act on.
                        viewModel.retryEvent.value = index
                    }
                    is ProfileAction.WebUrlLinkClicked -> {
                        val viewModel = activity.brandListViewModel
                        val url = p1.url
                        // The URL is published before logging, and the log entry pairs
                        // profileUserId with the same URL.
                        viewModel.messageEvent.value = url

                        val index = viewModel.profileUserId
                        viewModel.eventLogger.log(
                            ClickEvent.ClickShopProfileUrl(
                                index,
                                url
                            )
                        )
                    }
                    is ProfileAction.BrandClicked -> {
                        val viewModel = activity.brandListViewModel
                        // The single brandId is wrapped in a one-element list to build a
                        // SearchCondition.
                        viewModel.verificationEvent.value = SearchCondition(brandIds = listOf(p1.brandId))
                    }
                    is ProfileAction.BackClicked -> {
                        val viewModel = activity.brandListViewModel
                        // Unit carries no data, so this event only marks that the back click
                        // happened.
                        viewModel.refreshEvent.value = Unit
                    }
                    is ProfileAction.ShopListClicked -> {
                        val viewModel = activity.brandListViewModel
                        // As with back, Unit only marks that the shop list click happened.
                        viewModel.dismissEvent.value = Unit
                    }
                }
            }
            is FollowButtonAction -> {
                when (p1) {
                    is FollowButtonAction.ShareShop -> {
                        val viewModel = activity.shopProfileViewModel

                        // When profile is null, an empty name and URL are still sent with the
                        // share event.
                        val shopName = viewModel.profile?.nickname ?: ""
                        val shopUrl = viewModel.profile?.shopUrl ?: ""
                        viewModel.sendAction(ProfileEvent.ShareShopUrl(shopName, shopUrl))
                        viewModel.googleAnalyticsTracker.track(ShopShareClick)
                    }
                    is FollowButtonAction.FollowButton -> {
                        val viewModel = activity.shopProfileViewModel

                        // Flipping isFollowing first shows feedback at once. For a guest it
                        // is reverted to false on the next step, before registration opens.
                        viewModel.followButtonState.value = viewModel.followButtonState.value.copy(isFollowing = !viewModel.followButtonState.value.isFollowing)
                        // The job gets the isFollowing value from the action, not the state that
                        // was just flipped.
                        val isFollowing = p1.isFollowing

                        if (!viewModel.userRegistry.isLoggedIn()) {
                            viewModel.followButtonState.value = viewModel.followButtonState.value.copy(isFollowing = false)
                            viewModel.sendAction(ProfileEvent.OpenRegistration(screenType = ScreenType.Follow))
                        } else {
                            // The follow job and the ShopFollowClick event run only for logged-in
                            // users.
                            CoroutineLauncher.launch(
                                viewModel.viewModelScope,
                                null,
                                null,
                                ToggleFollowJob(viewModel, null, isFollowing),
                                3
                            )

                            viewModel.googleAnalyticsTracker.track(ShopFollowClick)
                        }
                    }
                    is FollowButtonAction.Finish -> {
                        // Finish closes the activity without touching either view model.
                        activity.finish()
                    }
                }
            }
        }
    }
}
