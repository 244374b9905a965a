/*
 * Screen definition for the profile settings page, exposed as one shared companion instance.
 */
package analytics

class ProfileSettingsScreen(
    name: String,
    title: String,
    contentGroup: String,
    parameters: List<EventParameter> = emptyList()
) : GA4Screen(
    name,
    title,
    contentGroup,
    parameters
) {
    companion object {
        /**
         * Uses the default empty parameter list.
         */
        val PROFILE_SETTINGS = ProfileSettingsScreen(
            name = "profile_settings",
            title = "マイページ_設定_ショップ・プロフィール",
            contentGroup = "マイページ"
        )
    }
}
