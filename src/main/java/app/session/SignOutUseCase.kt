package app.session

import android.content.SharedPreferences
import androidx.datastore.core.DataStore
import app.auth.AuthenticationRepository
import app.velnerio.VelneRioRepository
import app.constants.AppServices
import app.coroutines.AppDispatchers
import app.draft2.DraftRepository2
import app.draft2.LocalDraftRepository
import app.garravio.AddItemPreferencesRepository
import app.history.SearchHistoryRepository
import app.listing3.NotificationCursor
import app.listing3.UserId
import datastore.EncryptedDataStore
import kotlinx.coroutines.withContext
import registration.AuthSessionManager
import registration.SignOutRepository
import webview.tracking.ClearWebCacheAction
import webview.tracking.WebViewSettingRepository

class SignOutUseCase(
    private val userRegistry: AuthenticationRepository,
    private val searchHistoryRepository: SearchHistoryRepository,
    private val guestDraftRepository: DraftRepository2,
    private val localDraftRepository: LocalDraftRepository,
    private val unreadCounterStore: DataStore<NotificationCursor>,
    private val encryptedDataStore: EncryptedDataStore,
    private val webViewSettingRepository: WebViewSettingRepository,
    private val signOutRepository: SignOutRepository,
    private val guestNotificationPreferences: SharedPreferences,
    private val guestUserPreferences: DataStore<UserId>,
    private val defaultAddItemRepository: AddItemPreferencesRepository,
    private val velneRioRepository: VelneRioRepository,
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

                // The cookies and the web view cache go on the main thread (SyncJobLambda's syncWebViewSettings).
                withContext(AppServices.main) { ClearWebCacheAction(webViewSettingRepository)() }
            }
        }

    private suspend fun resetPreferences(){
        defaultAddItemRepository.clearPreferences()
        // -1 is written rather than cleared: it is the stored "nothing seen yet" of the campaign popup.
        velneRioRepository.saveLastSeenId(-1)
    }

    private suspend fun clearDrafts(){
        localDraftRepository.clearData().getOrThrow()
        guestDraftRepository.resetDraft().getOrThrow()
        guestDraftRepository.setIsDraft(false).getOrThrow()
    }

    private suspend fun clearSearchHistory(){
        searchHistoryRepository.clear().getOrThrow()
    }

    private suspend fun signOut(){
        userRegistry.logout()
        unreadCounterStore.updateData { NotificationCursor.getDefaultInstance() }
        // The key is removed with apply(), so the write to disk is asynchronous and may finish
        // after this use case returns.
        guestNotificationPreferences.edit().remove("latest_guest_notification_id").apply()
        guestUserPreferences.updateData { UserId.defaultInstance() }
        // Drops the login token, user info and credentials: every stored value.
        encryptedDataStore.start()
        // This runs last, after the tokens, user info and credentials have been cleared: the ID SDK
        // session, when one is stored, is closed with its keys.
        idSdkRepository.requestSession()?.close()
    }
}
