/*
 * Lists push notification events with the string each one is matched against in an incoming
 * Intent.
 */
package app.push

/**
 * プッシュ通知起因のイベント
 */
enum class PushEvent(val value: String) {

    /**
     * プッシュ通知のクリック
     */
    MESSAGE_CLICK(value = "message_click"),

    /**
     * プッシュ通知の無視
     */
    MESSAGE_IGNORE(value = "message_ignore");

    companion object
}
