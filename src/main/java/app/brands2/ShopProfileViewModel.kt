package app.brands2

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.items3.EditableProfile
import app.items3.Verification
import app.network.ApiService
import jp.co.ixralia.fril.model.item.Brands
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import logging.Logger
import profile.ProfileHeaderUiState

/**
 * State of the profile screen (ProfileActivity) for one user: the user's shop profile, fetched
 * from the API, and the header built from it. Results go out on actionChannel.
 */
class ShopProfileViewModel(private val apiService: ApiService, val userId: Int) : ViewModel() {

    sealed interface ProfileEvent {
        data class FetchedProfile(val profile: EditableProfile) : ProfileEvent
        data class ShopDataError(val throwable: Throwable) : ProfileEvent
    }

    var profile: EditableProfile? = null
    val headerState = mutableStateOf(ProfileHeaderUiState())
    val actionChannel = Channel<ProfileEvent>(Channel.BUFFERED)
    val actions = actionChannel.receiveAsFlow()

    fun load() {
        viewModelScope.launch {
            runCatching { apiService.getShop(userId) }.map { response ->
                val user = response.user
                EditableProfile(
                    userId = user?.id ?: 0,
                    nickname = user?.screenName ?: "",
                    bio = user?.bio ?: "",
                    profileImageSource = user?.profileImageUrl?.let { EditableProfile.ImageSource2.Url(it) },
                    isFollowing = user?.isFollowing ?: false,
                    isBlocking = user?.isBlocking ?: false,
                    follow = EditableProfile.Follow(user?.friendsCount ?: 0, user?.followersCount ?: 0),
                    isIdVerified = user?.isVerifiedBadge ?: false,
                    verifiedBadgeStatus = Verification.fromId(user?.verifiedBadgeStatus),
                    businessUserType = user?.businessUserType,
                    reviews = user?.reviewCount?.run { EditableProfile.Reviews(good, normal, bad) } ?: EditableProfile.Reviews(),
                    favoriteBrands = user?.favoriteBrands?.map { Brands.Brand(it.id, it.name, it.kanaName, it.rawConfirmFlag) } ?: emptyList(),
                    shopName = response.shop?.name ?: "",
                    isDisplayOfficialIcon = response.shop?.isDisplayOfficialIcon ?: false,
                    shopImageSource = response.shop?.coverImageUrl?.let { EditableProfile.ImageSource2.Url(it) },
                    shopAliasName = response.shop?.aliasName ?: "",
                    shopUrl = response.shop?.url ?: "",
                    itemsCount = response.shop?.itemsCount ?: 0,
                )
            }.onSuccess { profile ->
                this@ShopProfileViewModel.profile = profile
                headerState.value = headerState.value.copy(
                    shopName = profile.shopName,
                    userName = profile.nickname,
                    isOfficialIconVisible = profile.isDisplayOfficialIcon,
                    shopImageUrl = profile.shopImageSource?.location.orEmpty(),
                    userImageUrl = profile.profileImageSource?.location.orEmpty(),
                )
                actionChannel.send(ProfileEvent.FetchedProfile(profile))
            }.onFailure {
                // runCatching also catches cancellation, which must still end the coroutine.
                if (it is CancellationException) throw it
                Logger.error(it)
                actionChannel.send(ProfileEvent.ShopDataError(it))
            }
        }
    }
}
