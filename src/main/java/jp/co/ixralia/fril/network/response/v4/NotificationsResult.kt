package jp.co.ixralia.fril.network.response.v4

/**
 * Answer to the notification list call; no built code reads its fields yet.
 */
class NotificationsResult
