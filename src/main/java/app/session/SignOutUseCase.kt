package app.session

import androidx.datastore.core.DataStore
import app.additem.DefaultAddItemRepository
import app.velnerio.VelneRioRepository
import app.coroutines.AppDispatchers
import app.draft2.DraftRepository
import app.draft2.LocalDraftRepository
import app.notification3.ClearUnreadCounter
import app.notification3.GuestNotificationRepositoryImpl
import app.notification3.NotificationsRepository
import app.permission.PermissionsRepositoryImpl
import app.permission.model.Permission
import app.registry.GuestUserRegistryRepository
import user.UserRegistry
import app.search.SearchHistoryRepository
import app.security.EncryptedDataStore
import app.users.UsersRepository
import app.webview.WebViewSettingRepository
import kotlinx.coroutines.withContext
import mylist.model.MyListPreferences
import registration.AuthSessionManager
import registration.RegistrationRequester

class SignOutUseCase(
    private val userRegistry: UserRegistry,
    private val usersRepository: UsersRepository,
    private val searchHistoryRepository: SearchHistoryRepository,
    private val guestDraftRepository: DraftRepository,
    private val localDraftRepository: LocalDraftRepository,
    private val notificationUnreadCounterRepository: NotificationsRepository,
    private val encryptedDataStore: EncryptedDataStore,
    private val webViewSettingRepository: WebViewSettingRepository,
    private val signOutRepository: RegistrationRequester,
    private val guestNotificationRepository: GuestNotificationRepositoryImpl,
    private val permissionsRepository: PermissionsRepositoryImpl,
    private val guestUserRegistryRepository: GuestUserRegistryRepository,
    private val defaultAddItemRepository: DefaultAddItemRepository,
    private val velneRioRepository: VelneRioRepository,
    private val myListPreferencesDataStore: DataStore<MyListPreferences>,
    private val idSdkRepository: AuthSessionManager
) {
    /**
     * isGuest and isLocalDraftDeleted are not read; the same steps run for every caller.
     */
    suspend operator fun invoke(isGuest: Boolean, isLocalDraftDeleted: Boolean): Result<Unit> =
        withContext(AppDispatchers.background) {
            // runCatching stops at the first failure: later steps are skipped, and the error comes
            // back as a failed Result rather than being thrown. CancellationException is caught
            // the same way.
            runCatching {
                clearDrafts()

                clearSearchHistory()

                // Session data is wiped after drafts and search history are cleared, so a failure
                // there returns early with the tokens still in place.
                signOut()

                resetPreferences()
            }
        }

    private suspend fun resetPreferences(){
        defaultAddItemRepository.resetDefaultAddItemType()
        // -1 is written rather than cleared, so the stored count is reset to that sentinel.
        velneRioRepository.saveVelneRioApproveCount(-1)
        // Only these four fields are cleared back to their defaults; any other field in
        // MyListPreferences keeps its value across sign-out.
        myListPreferencesDataStore.updateData {
            it.toBuilder()
                .clearIsShowingMyListBookmarksData()
                .clearSortMode()
                .clearIsPostedShowed()
                .clearIsSelectedReturnAutoAction()
                .build()
        }
    }

    private suspend fun clearDrafts(){
        localDraftRepository.clearData()
        guestDraftRepository.deleteAllDrafts()
        guestDraftRepository.setGuestDraftExistence(false)
    }

    private suspend fun clearSearchHistory(){
        searchHistoryRepository.deleteSearchHistory()
    }

    private suspend fun signOut(){
        userRegistry.clearUserRegistry()
        usersRepository.updateUserAutoSearchState(usersRepository.userPreferences, false)
        notificationUnreadCounterRepository.unreadCounterStore.update(ClearUnreadCounter())
        // The key is removed with apply(), so the write to disk is asynchronous and may finish
        // after this use case returns.
        guestNotificationRepository.preferences.sharedPreferences.edit().remove("latest_guest_notification_id").apply()
        guestUserRegistryRepository.clearUserRegistry()
        encryptedDataStore.clearTokens()
        encryptedDataStore.clearUserInfo()
        encryptedDataStore.clearCredentials()
        permissionsRepository.statusStore.setStatus(Permission.EnteringViaPush(isNotificationPermitted = true))
        // This runs last, after the tokens, user info and credentials have been cleared.
        idSdkRepository.refreshSession()
    }
}
