/*
 * Screen definition passed straight to GA4Screen; the shared instance uses screen name
 * user_settings and leaves params null.
 */
package analytics

class UserSettingsMypage(
    screenName: String,
    title: String,
    contentGroup: String,
    params: List<EventParameter>? = null
) : GA4Screen(screenName, title, contentGroup, params) {
    companion object {
        val instance: UserSettingsMypage = UserSettingsMypage(
            screenName = "user_settings",
            title = "マイページ_設定",
            contentGroup = "マイページ"
        )
    }
}
