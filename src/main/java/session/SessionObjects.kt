package session

import favorites.FavoriteRepository
import jp.co.ixralia.fril.model.UserModel
import notices.NotificationSettingRepository
import sources.AccountSource

// What one session component hands out under the types that the app graph's consumers name (the
// action tracker, the follow repository, the graph's session providers); each session has its own.
// No built caller reads a member of them yet.

class SessionUser : UserModel

class SessionFavorites : FavoriteRepository

class SessionAccount : AccountSource

class SessionNotificationSettings : NotificationSettingRepository
