/*
 * Screen definition for the required profile settings page, held as a single shared companion
 * instance.
 */
package analytics

class RequiredProfileSettingsScreen(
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
         * Its parameter list is left as the default empty list.
         */
        val REQUIRED_PROFILE_SETTINGS = RequiredProfileSettingsScreen(
            name = "required_profile_settings",
            title = "マイページ_設定_発送元・お届け先",
            contentGroup = "マイページ"
        )
    }
}
