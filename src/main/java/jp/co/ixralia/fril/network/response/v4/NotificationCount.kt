package jp.co.ixralia.fril.network.response.v4

/**
 * Answer to the unread-notification count call; no built code reads its fields yet.
 */
class NotificationCount
