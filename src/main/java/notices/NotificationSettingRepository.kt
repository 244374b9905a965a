package notices

/**
 * The push notification settings of the current sign-in session.
 */
interface NotificationSettingRepository
