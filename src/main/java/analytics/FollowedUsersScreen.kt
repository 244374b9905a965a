/*
 * Declares a GA4Screen subtype with one shared instance for the followed-users screen.
 */
package analytics

internal class FollowedUsersScreen(
    name: String,
    title: String,
    contentGroup: String,
    params: List<EventParameter>,
) : GA4Screen(name, title, contentGroup, params) {

    companion object {
        /**
         * This instance always reports screen_path_from as マイリスト; other origins need their own
         * instance.
         */
        @JvmField
        val FOLLOWED_USERS = FollowedUsersScreen(
            "followed_users",
            "マイページ_フォローしているユーザー",
            "マイページ",
            listOf(EventParameter.StringParameter("screen_path_from", "マイリスト")),
        )
    }
}
